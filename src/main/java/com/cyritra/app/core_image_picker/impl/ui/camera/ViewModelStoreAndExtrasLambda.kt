package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even indices provide the owner's ViewModelStore, all others its default CreationExtras.
class ViewModelStoreAndExtrasLambda(private val index: Int, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Lambda<Any>(0), () -> Any {
    /**
     * Only the even indices 0 through 28 return the ViewModelStore; every other index, including
     * larger or negative even ones, falls through to the extras branch.
     */
    override fun invoke(): Any {
        return when (this.index) {
            0 -> ownerLazy.value.viewModelStore
            2 -> ownerLazy.value.viewModelStore
            4 -> ownerLazy.value.viewModelStore
            6 -> ownerLazy.value.viewModelStore
            8 -> ownerLazy.value.viewModelStore
            10 -> ownerLazy.value.viewModelStore
            12 -> ownerLazy.value.viewModelStore
            14 -> ownerLazy.value.viewModelStore
            16 -> ownerLazy.value.viewModelStore
            18 -> ownerLazy.value.viewModelStore
            20 -> ownerLazy.value.viewModelStore
            22 -> ownerLazy.value.viewModelStore
            24 -> ownerLazy.value.viewModelStore
            26 -> ownerLazy.value.viewModelStore
            28 -> ownerLazy.value.viewModelStore
            else -> {
                // An owner that doesn't implement HasDefaultViewModelProviderFactory yields
                // CreationExtras.Empty, so the result is never null.
                val owner: ViewModelStoreOwner = ownerLazy.value
                val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
                    owner as? HasDefaultViewModelProviderFactory
                hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
