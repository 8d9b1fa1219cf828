package com.cyritra.app.core_remote_config

import kotlin.reflect.KClass

/** The app's remotely set flags. */
interface RemoteConfigApi {
    /** The value of [param] as [type]: the fetched one, else the shipped default, else false / 0 / "". */
    fun <T : Any> getValue(param: RemoteConfigParam, type: KClass<T>): T

    /** The support chat's WhatsApp number. */
    fun getWhatsappNumber(): String = getValue(RemoteConfigParam.WHATSAPP_NUMBER, String::class)
}
