package com.cyritra.app

import android.app.Application
import androidx.fragment.app.Fragment
import com.cyritra.app.base.di.PreferencesEntryPoint
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Creates the app's object graph; Hilt's entry points reach it through [generatedComponent]. */
class CyritraApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(AppModule(this)) }

    override fun generatedComponent(): Any = component
}

/**
 * The app's object graph as Hilt's runtime reads it: the application component answers
 * [PreferencesEntryPoint] and builds a fragment component for each Hilt fragment.
 */
class AppComponent(@JvmField val appModule: AppModule) :
    GeneratedComponent, PreferencesEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    override fun appPreferences() = appModule.appPreferences

    /** No flag set: Hilt fragments' getContext() is null once detached. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentInjectorComponent(appModule)
    }
}
