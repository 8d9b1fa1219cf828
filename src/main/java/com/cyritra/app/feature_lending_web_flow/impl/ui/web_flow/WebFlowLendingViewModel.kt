package com.cyritra.app.feature_lending_web_flow.impl.ui.web_flow

import androidx.lifecycle.ViewModel

/** Keeps the URL the lender's web flow is on. */
class WebFlowLendingViewModel : ViewModel() {
    var webViewUrl: String? = null
        private set

    fun setWebViewUrl(url: String) {
        webViewUrl = url
    }
}
