package com.lanlaria.lanlaria_sdk.models.input;

/** A bank account of the user, copied from the server's; linkRefNumber is set once it is linked. */
public class Account {

    public String fipId;
    public String accRefNumber;
    public String maskedAccNumber;
    public String accType;
    public String linkRefNumber;

    public Account(com.prilalia.custom.models.output.Account account) {
        this.fipId = account.getFipId();
        this.accRefNumber = account.getAccRefNumber();
        this.maskedAccNumber = account.getMaskedAccNumber();
        this.accType = account.getAccType();
        this.linkRefNumber = account.getLinkRefNumber();
    }

    @Override
    public final String toString() {
        return "Account{fipId='" + fipId + "', accRefNumber='" + accRefNumber + "', maskedAccNumber='"
                + maskedAccNumber + "', accType='" + accType + "', linkRefNumber='" + linkRefNumber + "'}";
    }
}
