/*
 * Plain holder of an id, a name, an enabled flag, an isTop8 flag and an OTP length. The values are
 * set through the constructor and read or changed through getters and setters. Unlike the other
 * classes here, it does not implement Parcelable.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import androidx.annotation.Keep;

@Keep
public class FipMetaData {

    private String id;
    private String name;
    private boolean isEnabled;
    private boolean isTop8;
    private int otpLength;

    /**
     * The arguments are stored in the order given, with no validation, so otpLength can be any
     * int.
     */
    public FipMetaData(String id, String name, boolean isEnabled, boolean isTop8,int otpLength) {
        this.id = id;
        this.name = name;
        this.isEnabled = isEnabled;
        this.isTop8 = isTop8;
        this.otpLength = otpLength;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;

    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isTop8() {
        return isTop8;
    }

    public void setTop8(boolean top8) {
        isTop8 = top8;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
    }
}
