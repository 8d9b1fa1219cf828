package com.cyritra.app.base.ui

import android.content.Context
import dev.icerock.moko.resources.StringResource

/** Resolves moko string resources in the given context's locale. */
interface CustomStringProvider {
    fun getCustomString(context: Context, resource: StringResource): String

    fun getCustomStringFormatted(context: Context, resource: StringResource, vararg args: Any?): String
}
