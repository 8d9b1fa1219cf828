package com.cyritra.app.core_remote_config

/** The remote-config keys the app reads; each key is its name. */
enum class RemoteConfigParam {
    /** true: only a 403 on the token refresh ends the session. */
    SHOULD_LOGOUT_ONLY_ON_403,
    /** A HandleNonTranformationException value: how responses that are not JSON are treated. */
    SHOULD_HANDLE_UNSUPPORTED_CONTENT_TYPE,
    /** The support chat's WhatsApp number. */
    WHATSAPP_NUMBER,
}
