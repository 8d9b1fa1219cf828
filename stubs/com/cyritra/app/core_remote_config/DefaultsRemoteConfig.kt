// Stand-in for the remote-config service behind RemoteConfigApi (it can't be reached here): each
// flag takes the app's shipped defaults (res/raw/remote_config_defaults_prod_json.json), and a flag
// missing there its type's zero value (false, 0, ""), as the service gives before any fetch.
package com.cyritra.app.core_remote_config

import android.content.Context
import com.cyritra.app.core_base.shared.RemoteConfigDefaults
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlin.reflect.KClass

class DefaultsRemoteConfig(private val context: Context) : RemoteConfigApi {
    private val defaults by lazy {
        Json.parseToJsonElement(RemoteConfigDefaults.remoteConfigDefaultsProd.readText(context)).jsonObject
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getValue(param: RemoteConfigParam, type: KClass<T>): T {
        val value = defaults[param.name] as? JsonPrimitive
        return when (type) {
            Boolean::class -> value?.booleanOrNull ?: false
            Int::class -> value?.intOrNull ?: 0
            Long::class -> value?.longOrNull ?: 0L
            else -> value?.contentOrNull ?: ""
        } as T
    }
}
