package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.cyritra.app.core_image_picker.R

object PreviewV2FragmentDirections {
    /** To the crop screen with the photo, its flow's name and whether it may be rotated. */
    fun actionPreviewV2FragmentToCropV2Fragment(photoPath: String, kycFeatureFlowType: String?, isKyc: Boolean): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_previewV2Fragment_to_cropV2Fragment
            override val arguments: Bundle = bundleOf("photoPath" to photoPath, "kycFeatureFlowType" to kycFeatureFlowType, "isKyc" to isKyc)
        }
}
