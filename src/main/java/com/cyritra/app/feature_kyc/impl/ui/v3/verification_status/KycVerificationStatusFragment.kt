package com.cyritra.app.feature_kyc.impl.ui.v3.verification_status

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyritra.app.AppComponent
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraEventHandler
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The KYC verification status screen. Its options go through [onOptionClick] (title, deep link,
 * support message): the click is tracked, then a message opens the support chat and no message
 * opens the deep link.
 */
class KycVerificationStatusFragment : Fragment() {
    enum class EntryPoint { DEFAULT }
    enum class UserTier { DEFAULT }

    class Args(bundle: Bundle) {
        val entryPoint = bundle.getString("entryPoint")?.let(EntryPoint::valueOf) ?: EntryPoint.DEFAULT
        val userTier = bundle.getString("userTier")?.let(UserTier::valueOf) ?: UserTier.DEFAULT
        val isLendingFlow = bundle.getBoolean("isLendingFlow")
    }

    /** The status shown: its text (may hold HTML) and the option offered by default. */
    data class StatusData(val statusText: String? = null, val defaultOption: String? = null)

    class AnalyticsHandler(private val analyticsApi: AnalyticsApi) {
        fun postClickEvent(title: String, entryPoint: String, statusText: String, userTier: String, hasDefaultOption: Boolean, isLendingFlow: Boolean) {
            analyticsApi.postEvent(
                "Kyc_VerificationStatus_Clicked",
                mapOf("title" to title, "entryPoint" to entryPoint, "statusText" to statusText, "userTier" to userTier,
                    "hasDefaultOption" to hasDefaultOption, "isLendingFlow" to isLendingFlow)
            )
        }
    }

    private val appModule get() = ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appModule
    val args by lazy { Args(requireArguments()) }
    val analyticsHandler by lazy { AnalyticsHandler(appModule.analyticsApiProvider.get()) }
    val remoteConfigApi get() = appModule.remoteConfigApi
    var statusData = StatusData()
    val onOptionClick: (String, String, String?) -> Any? = CameraEventHandler(this, 4)
}
