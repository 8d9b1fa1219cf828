/*
 * Lists the document kinds this module defines, plus DEFAULT.
 */
package com.cyritra.app.core_image_picker.impl.data

internal enum class DocumentType {
    PAN,
    AADHAAR,
    LICENSE,
    VOTER_ID,
    PASSPORT,
    DEFAULT
}
