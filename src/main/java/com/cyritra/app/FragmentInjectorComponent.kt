package com.cyritra.app

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** A Hilt fragment's component: its injector reads the providers of [appModule]. */
class FragmentInjectorComponent(@JvmField val appModule: AppModule) : FragmentComponent, GeneratedComponent
