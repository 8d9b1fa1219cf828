/*
 * A zero-argument function that returns app info chosen by kind: 0 gives the application ID, and
 * any other value gives the source directory.
 */
package com.renvelia.devicefingerprint

import kotlin.jvm.internal.Lambda

class AppInfoLambda(
    private val owner: ApplicationContextHolder,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.appInfo.getApplicationId()
        else -> owner.appInfo.getSourceDir(owner.context)
    }
}
