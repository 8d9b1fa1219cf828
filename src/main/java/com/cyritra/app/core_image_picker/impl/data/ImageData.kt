package com.cyritra.app.core_image_picker.impl.data

import kotlinx.serialization.Serializable

/** A picked image: the content or file Uri it is read from. The crop screen's imageData argument is this as URL-encoded JSON. */
@Serializable(with = ImageDataSerializer::class)
internal data class ImageData(val uri: String)
