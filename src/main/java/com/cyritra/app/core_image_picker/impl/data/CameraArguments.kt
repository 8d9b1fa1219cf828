package com.cyritra.app.core_image_picker.impl.data

import com.cyritra.app.core_base.shared.data.dto.KycFeatureFlowType
import com.cyritra.app.core_image_picker.api.data.CameraType
import com.cyritra.app.feature.invoice.domain.model.isP2p
import kotlinx.serialization.Serializable

/**
 * What the camera screen is opened with: its cameraArgs argument is this, as URL-encoded JSON.
 * [docType] names a [DocumentType]; the kyc fields go to the KYC analytics.
 */
@Serializable(with = CameraArgumentsSerializer::class)
internal data class CameraArguments(
    val cameraType: CameraType,
    val docType: String,
    val fromScreen: String,
    val kycFeatureFlowType: KycFeatureFlowType = KycFeatureFlowType.UNKNOWN,
    val kycDocType: String,
    val kycUploadType: String
) {
    /** Whether the photo is taken in the peer-to-peer flow. */
    val isP2P: Boolean? get() = kycFeatureFlowType.isP2p()

    /** Whether the selfie check's errors are tracked: in every selfie session. */
    val shouldTrackAnalyserError: Boolean? get() = cameraType == CameraType.SELFIE
}
