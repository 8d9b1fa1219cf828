package com.cyritra.app.feature.home.ui.activity

import android.view.LayoutInflater
import com.cyritra.app.databinding.ActivityHomeBinding

/** Inflates HomeActivity's binding; BaseActivity inflates through it. */
object BindingInflater {
    fun invoke(inflater: LayoutInflater): ActivityHomeBinding = ActivityHomeBinding.inflate(inflater)
}
