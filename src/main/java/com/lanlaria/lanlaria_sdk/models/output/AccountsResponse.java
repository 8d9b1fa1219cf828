/*
 * Holds an accounts list and a list of providers whose discovery failed, on top of the error
 * fields inherited from AccountsErrorBody; toString prints only these two lists.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcelable;

import com.lanlaria.lanlaria_sdk.models.input.AccountsErrorBody;

import java.util.ArrayList;

public class AccountsResponse extends AccountsErrorBody implements Parcelable {
    public ArrayList accounts;
    public ArrayList discoveryFailedFips;

    @Override
    public final String toString() {
        return "AccountsResponse{accounts=" + this.accounts + ", discoveryFailedFips=" + this.discoveryFailedFips + '}';
    }
}
