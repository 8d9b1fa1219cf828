package com.cyritra.app.core_image_picker.impl.ui.preview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The preview's arguments: the photo's path and whether it is a selfie. */
data class PreviewFragmentArgs(val previewPath: String, val isSelfie: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PreviewFragmentArgs(
            requireNotNull(bundle.getString("previewPath")) { "Required argument \"previewPath\" is missing" },
            bundle.getBoolean("isSelfie")
        )
    }
}
