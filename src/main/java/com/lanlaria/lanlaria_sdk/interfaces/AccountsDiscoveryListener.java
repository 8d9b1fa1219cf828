package com.lanlaria.lanlaria_sdk.interfaces;

import com.lanlaria.lanlaria_sdk.models.output.AccountsResponse;

/** Gets the accounts found at the banks, and the banks where none were. */
public interface AccountsDiscoveryListener extends ErrorListener {
    void onAccounts(AccountsResponse response);
}
