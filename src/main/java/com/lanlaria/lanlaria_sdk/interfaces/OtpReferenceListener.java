package com.lanlaria.lanlaria_sdk.interfaces;

/** Gets the reference of the login OTP sent to the user. */
public interface OtpReferenceListener extends ErrorListener {
    void onOtpReferenceReceived(String otpReference);
}
