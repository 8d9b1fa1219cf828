package com.inmobi.media

/** Handed along with the requests that an ad's controller sends. */
class NetworkRequestController
