/*
 * Inflates the crop screen layout detached from any parent, adds the view to the parent itself
 * only when asked to attach, and returns the generated binding for that view.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop_v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentCropV2Binding

internal object CropV2BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CoreImagePickerFragmentCropV2Binding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CoreImagePickerFragmentCropV2Binding {
        val view = inflater.inflate(R.layout.core_image_picker_fragment_crop_v2, parent, false)
        if (attachToParent) {
            // A caller that passes true must also pass a non-null parent, or this line throws.
            parent!!.addView(view)
        }
        return CoreImagePickerFragmentCropV2Binding.bind(view)
    }
}
