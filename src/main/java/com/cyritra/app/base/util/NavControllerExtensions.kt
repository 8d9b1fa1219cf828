package com.cyritra.app.base.util

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Whether a destination with [destinationId] is on this controller's back stack. */
fun NavController.isPresentInBackStack(@IdRes destinationId: Int): Boolean =
    currentBackStack.value.any { it.destination.id == destinationId }
