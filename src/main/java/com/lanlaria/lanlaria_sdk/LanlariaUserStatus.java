package com.lanlaria.lanlaria_sdk;

/** The SDK user's status, e.g. USER_LOGGEDIN once the login OTP is verified. */
public final class LanlariaUserStatus {

    public static volatile String status;

    public static void update(String newStatus) {
        status = newStatus;
    }
}
