package com.lanlaria.lanlaria_sdk.interfaces;

import com.lanlaria.lanlaria_sdk.models.input.Account;

import java.util.List;

/** Gets the user's linked accounts. */
public interface LinkedAccountsListener extends ErrorListener {
    void onItems(List<Account> accounts);
}
