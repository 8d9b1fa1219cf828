/*
 * Carries a preview path, selfie and gallery flags, fromScreen and KYC values as one argument
 * object. Because it is both Parcelable and kotlinx-serializable, it can go into a Bundle or into
 * JSON, and JSON may omit the fields that have defaults.
 */
package com.cyritra.app.core_image_picker.impl.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.cyritra.app.core_base.shared.data.dto.KycFeatureFlowType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
internal data class PreviewV2Arguments(
    val previewPath: String,
    val isSelfie: Boolean = false,
    val isGalleryFlow: Boolean = false,
    val fromScreen: String,
    val kycFeatureFlowType: KycFeatureFlowType = KycFeatureFlowType.UNKNOWN,
    val kycDocType: String,
    val kycUploadType: String
): Parcelable
