package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Same contract as PreviewV2ArgumentsProvider, but for any Fragment. It throws when arguments are
 * null.
 */
class FragmentArgumentsSupplier(private val backingFragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = backingFragment.arguments ?: throw IllegalStateException("Fragment $backingFragment has null arguments")
}

// Supplies the fragment itself, e.g. as the owner of its view models
class FragmentSelfSupplier<T : Fragment>(private val backingFragment: T) : () -> T {
    override fun invoke(): T = backingFragment
}

// Resolves the view model store owner from another producer
class ViewModelStoreOwnerSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The producer must return a ViewModelStoreOwner. Null or any other type makes this cast
     * throw.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
