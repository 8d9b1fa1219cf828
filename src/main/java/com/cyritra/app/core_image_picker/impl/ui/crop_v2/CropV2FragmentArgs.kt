package com.cyritra.app.core_image_picker.impl.ui.crop_v2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The crop screen's arguments: the photo, whether it may be rotated, the flow's name. */
data class CropV2FragmentArgs(val photoPath: String, val isKyc: Boolean, val kycFeatureFlowType: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CropV2FragmentArgs(
            requireNotNull(bundle.getString("photoPath")) { "Required argument \"photoPath\" is missing" },
            bundle.getBoolean("isKyc"),
            bundle.getString("kycFeatureFlowType")
        )
    }
}
