/*
 * Inflates the preview fragment layout and wraps it in its generated view binding, taking the same
 * (inflater, parent, attachToRoot) arguments as a binding's inflate function.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentPreviewBinding

internal object PreviewBindingInflater {
    val INFLATER: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> CoreImagePickerFragmentPreviewBinding = { inflater, viewGroup, attachToRoot ->
        val view = inflater.inflate(R.layout.core_image_picker_fragment_preview, viewGroup, false)
        if (attachToRoot) {
            // The view is inflated detached and then added by hand when attachToRoot is true, so
            // that case needs a non-null parent or this line throws.
            viewGroup!!.addView(view)
        }
        CoreImagePickerFragmentPreviewBinding.bind(view)
    }
}
