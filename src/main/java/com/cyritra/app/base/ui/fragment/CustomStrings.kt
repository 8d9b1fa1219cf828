package com.cyritra.app.base.ui.fragment

import android.content.Context
import dev.icerock.moko.resources.StringResource

/** The string of [resource] in this context's locale. */
fun Context.getCustomString(resource: StringResource): String = resource.getString(this)

/** The string of [resource] in this context's locale, formatted with [args]. */
fun Context.getCustomStringFormatted(resource: StringResource, args: Array<out Any?>): String =
    getString(resource.resourceId, *args)

/** The string of [resource] in this context's locale, formatted with [arg1] and [arg2]. */
fun Context.getFormattedString(resource: StringResource, arg1: String, arg2: String): String =
    getString(resource.resourceId, arg1, arg2)
