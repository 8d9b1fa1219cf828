/*
 * Returns either the lazily resolved owner's ViewModelStore or its default CreationExtras, chosen
 * by the fixed index given at construction.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even indices provide the owner's ViewModelStore, all others its default CreationExtras.
class ViewModelStoreAndExtrasLambda(private val index: Int, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (this.index) {
            // Only even indices 0 through 28 return the store. Any other index, including larger
            // even ones, returns the extras. Owners without a default factory get
            // CreationExtras.Empty.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> ownerLazy.value.viewModelStore
            else -> {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
