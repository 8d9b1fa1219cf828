/*
 * Lists the camera modes that ImagePickerOption and CameraArguments carry.
 */
package com.cyritra.app.core_image_picker.api.data

enum class CameraType {
    DOC_SINGLE_SIDE,
    DOC_TWO_SIDE,
    SELFIE
}
