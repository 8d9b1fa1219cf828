package com.lanlaria.lanlaria_sdk.interfaces;

import com.lanlaria.lanlaria_sdk.models.output.AuthSessionParams;

/** Gets how to verify the OTP that links accounts, and its reference. */
public interface AuthSessionCallback extends ErrorListener {
    void onAuthSession(AuthSessionParams params);
}
