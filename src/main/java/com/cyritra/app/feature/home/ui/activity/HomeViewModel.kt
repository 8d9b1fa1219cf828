package com.cyritra.app.feature.home.ui.activity

import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel : ViewModel() {
    private val _appUpdateInfo = MutableStateFlow<AppUpdateInfo?>(null)

    /** The available update the home screen may offer, or null when there is none to offer. */
    val appUpdateInfo: StateFlow<AppUpdateInfo?> = _appUpdateInfo.asStateFlow()

    fun onAppUpdateInfo(info: AppUpdateInfo?) {
        _appUpdateInfo.value = info
    }
}
