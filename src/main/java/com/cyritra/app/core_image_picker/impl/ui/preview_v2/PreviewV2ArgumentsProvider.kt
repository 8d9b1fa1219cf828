package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.os.Bundle

class PreviewV2ArgumentsProvider(private val fragment: PreviewV2Fragment) : () -> Bundle {
    /**
     * Fails with IllegalStateException rather than returning an empty bundle when arguments are
     * missing.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

// Supplies the fragment itself as the owner of its view model
class PreviewV2OwnerProducer(private val fragment: PreviewV2Fragment) : () -> PreviewV2Fragment {
    override fun invoke(): PreviewV2Fragment = fragment
}
