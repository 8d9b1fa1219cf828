package com.dalviza.widget;

/**
 * The host's consent request: the fields ConsentFragment.initialize checks and sends to the consent server.
 */
public final class ConsentRequest {
    public String userId;
    public String clientTransactID;
    public String fiuId;
    public String redirectionKey;
    public String customerHandleId;
    public String customerMobile;
    public String useCaseId;
    public String addFip;
    public String fipId;
    public String triggerSmsEmail;
}
