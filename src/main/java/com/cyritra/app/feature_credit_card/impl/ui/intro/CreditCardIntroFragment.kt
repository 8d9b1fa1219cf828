package com.cyritra.app.feature_credit_card.impl.ui.intro

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cyritra.app.AppComponent
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraEventHandler
import dagger.hilt.internal.GeneratedComponentManager
import org.greenrobot.eventbus.EventBus

/**
 * The credit card's intro screen. Its calls to action go through [onCtaClick] (is it the terms
 * link, the URL, is it the close button): terms open in a browser tab, close shows the partner's
 * landing sheet, anything else applies for the card.
 */
class CreditCardIntroFragment : Fragment(), BaseNavigationContract {
    class Args(bundle: Bundle) {
        val cardPartner: String? = bundle.getString("cardPartner")
    }

    val args by lazy { Args(requireArguments()) }
    val viewModel: CreditCardIntroViewModel by viewModels()
    val onCtaClick: (Boolean, String, Boolean) -> Any? = CameraEventHandler(this, 1)
}

/** The intro screen's clicks: tracked, and "apply now" opens the card's application. */
class CreditCardIntroViewModel(application: Application) : AndroidViewModel(application) {
    private val analyticsApi = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
        .appModule.analyticsApiProvider.get()

    val coroutineScope get() = viewModelScope

    fun postClickEvent(button: String, cardPartner: String) {
        analyticsApi.postEvent("CreditCard_IntroScreen_Clicked", mapOf("button" to button, "cardPartner" to cardPartner))
    }

    suspend fun applyNow() {
        EventBus.getDefault().post(HandleDeepLinkEvent(APPLICATION_LINK, "CreditCardIntro"))
    }

    companion object {
        const val APPLICATION_LINK = "android-app://com.cyritra.app/creditCardApplication"
    }
}
