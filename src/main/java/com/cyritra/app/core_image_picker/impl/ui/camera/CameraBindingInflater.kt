/*
 * Inflates the camera layout and wraps it in its generated binding, and FACTORY is the only
 * instance because the constructor is private.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentCameraBinding

class CameraBindingInflater private constructor() : (LayoutInflater, ViewGroup?, Boolean) -> CoreImagePickerFragmentCameraBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): CoreImagePickerFragmentCameraBinding {
        val root = inflater
            .inflate(
                /* resource = */ R.layout.core_image_picker_fragment_camera,
                /* root = */ viewGroup,
                /* attachToRoot = */ false
            )
        // The view is always inflated with attachToRoot false and then added by hand. A null
        // viewGroup with attachToRoot true throws at the !!.
        if (attachToRoot) viewGroup!!.addView(root)
        return CoreImagePickerFragmentCameraBinding.bind(root)
    }

    companion object {

        val FACTORY = CameraBindingInflater()
    }
}
