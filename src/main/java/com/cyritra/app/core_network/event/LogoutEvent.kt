/*
 * Logout payload: a flow context plus an optional message and exception data.
 */
package com.cyritra.app.core_network.event

import com.cyritra.internal.library.jar_core_network.api.model.ExceptionData

data class LogoutEvent(
    val flowContext: String,
    val message: String? = null,
    val exceptionData: ExceptionData? = null,
)
