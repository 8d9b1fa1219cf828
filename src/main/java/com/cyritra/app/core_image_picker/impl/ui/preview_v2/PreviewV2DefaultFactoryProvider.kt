/*
 * Picks the view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own. The lazy owner is only resolved when invoke runs.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PreviewV2DefaultFactoryProvider(private val fragment : PreviewV2Fragment, private val viewModelLazy : Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }

}
