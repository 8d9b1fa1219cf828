/*
 * Two feature constants marked @Serializable, so kotlinx.serialization encodes each one by its
 * constant name.
 */
package com.cyritra.app.core_base.common

import kotlinx.serialization.Serializable

@Serializable
enum class ContactListFeatureType {
    REFERRALS,
    DUO,
}
