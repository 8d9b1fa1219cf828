package com.cyritra.app.base.di

import com.cyritra.app.core_preferences.api.AppPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Lets code outside the object graph (e.g. attachBaseContext) reach the app's preferences. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreferencesEntryPoint {
    fun appPreferences(): AppPreferences
}
