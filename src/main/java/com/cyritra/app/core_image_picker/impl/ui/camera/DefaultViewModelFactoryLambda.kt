/*
 * Supplies the ViewModelProvider.Factory for a CameraFragment view model lookup, preferring the
 * lazily resolved owner's default factory over the fragment's own.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(
    private val fragment: CameraFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy here delays creating the owner until a factory is needed; owners
        // without a default factory fall back to the fragment's.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
