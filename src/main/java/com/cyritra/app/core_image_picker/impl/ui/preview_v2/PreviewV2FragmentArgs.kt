package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.cyritra.app.core_image_picker.impl.data.PreviewV2Arguments

/** The preview's argument: the photo and the flow it is taken in. */
internal data class PreviewV2FragmentArgs(val previewArgs: PreviewV2Arguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PreviewV2FragmentArgs(
            requireNotNull(BundleCompat.getParcelable(bundle, "previewArgs", PreviewV2Arguments::class.java)) { "Required argument \"previewArgs\" is missing" }
        )
    }
}
