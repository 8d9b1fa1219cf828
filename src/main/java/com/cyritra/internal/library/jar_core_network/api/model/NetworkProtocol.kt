package com.cyritra.internal.library.jar_core_network.api.model

/** The scheme a client reaches its host with, when the base URL names only the host. */
enum class NetworkProtocol(val scheme: String) {
    HTTPS("https")
}
