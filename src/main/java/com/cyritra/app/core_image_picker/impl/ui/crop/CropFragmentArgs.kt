package com.cyritra.app.core_image_picker.impl.ui.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/** The crop screen's argument: the picked image, as URL-encoded ImageData JSON. */
data class CropFragmentArgs(val imageData: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CropFragmentArgs(
            requireNotNull(bundle.getString("imageData")) { "Required argument \"imageData\" is missing" }
        )
    }
}
