package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.Serializable

/** The flow a KYC step (a document photo, a selfie) is taken in; UNKNOWN when none is named. */
@Serializable
enum class KycFeatureFlowType {
    UNKNOWN,
    LENDING,
    P2P
}
