package com.cyritra.app.core_image_picker.impl.ui.preview

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyritra.app.FragmentInjectorComponent
import com.cyritra.app.base.ui.fragment.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt's base for [PreviewFragment]: the app's fragment component injects its fields on attach. */
abstract class Hilt_PreviewFragment<VB : ViewBinding> : BaseFragment<VB>(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appModule = (generatedComponent() as FragmentInjectorComponent).appModule
        val fragment = this as PreviewFragment
        fragment.analyticsHandler = appModule.analyticsApiProvider.get()
        fragment.serializer = appModule.serializerProvider.get()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
