package com.cyritra.app

import com.cyritra.app.core_image_picker.impl.ui.camera.CameraFragmentEntryPoint
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.SavedStateHandle

/**
 * A Hilt fragment's component: its injector reads the providers of [appModule], and its view
 * models come from [AppModule.viewModelProviders].
 */
class FragmentInjectorComponent(@JvmField val appModule: AppModule) :
    FragmentComponent, GeneratedComponent, CameraFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            appModule.viewModelProviders.mapValues { true },
            object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this

                override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

                override fun build(): ViewModelComponent = ViewModelInjectorComponent(appModule)
            }
        )
}

/** A Hilt view model's component: the view models of [appModule]. */
class ViewModelInjectorComponent(private val appModule: AppModule) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    override fun getHiltViewModelMap() = appModule.viewModelProviders

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
