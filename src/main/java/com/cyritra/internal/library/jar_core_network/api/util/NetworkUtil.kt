package com.cyritra.internal.library.jar_core_network.api.util

/** Network helpers handed to screens by the app's object graph. */
class NetworkUtil
