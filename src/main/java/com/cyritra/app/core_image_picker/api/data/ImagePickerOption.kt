package com.cyritra.app.core_image_picker.api.data

/**
 * Only docType has no default, so every caller must supply it.
 */
data class ImagePickerOption(
    /**
     * Source, gallery or camera
     */
    val imageSelectionSource: ImageSelectionSource = ImageSelectionSource.CAMERA,
    /**
     * Type of camera to be used
     */
    val cameraType: CameraType = CameraType.DOC_SINGLE_SIDE,
    /**
     * Maximum number of photos that can be selected
     */
    val maxSelectionCount: Int = 1,

    val docType: String
)
