package com.cyritra.app.core_image_picker.impl.ui.crop

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyritra.app.FragmentInjectorComponent
import com.cyritra.app.base.ui.fragment.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt's base for [CropFragment]: the app's fragment component injects its fields on attach and gives its view models. */
abstract class Hilt_CropFragment<VB : ViewBinding> : BaseFragment<VB>(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as CropFragment).serializer = (generatedComponent() as FragmentInjectorComponent).appModule.serializerProvider.get()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
