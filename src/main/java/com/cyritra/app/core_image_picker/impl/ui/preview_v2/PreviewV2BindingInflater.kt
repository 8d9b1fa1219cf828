/*
 * Inflates the preview layout and returns its generated view binding, taking the same three
 * arguments as a binding's own inflate function.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentPreviewV2Binding

class PreviewV2BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CoreImagePickerFragmentPreviewV2Binding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): CoreImagePickerFragmentPreviewV2Binding {
        val view = inflater.inflate(R.layout.core_image_picker_fragment_preview_v2, viewGroup, false)
        // Inflation never attaches, so attaching is done here; a null parent with attachToRoot
        // true throws.
        if (attachToRoot) viewGroup!!.addView(view)
        return CoreImagePickerFragmentPreviewV2Binding.bind(view)
    }
}
