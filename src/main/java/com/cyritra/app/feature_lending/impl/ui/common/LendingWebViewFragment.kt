package com.cyritra.app.feature_lending.impl.ui.common

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.cyritra.app.base.ui.popBackStackFragment
import com.dalviza.widget.MultiWebViewClient

/**
 * A lending web page (help, mandate set-up) in a web view driven by MultiWebViewClient mode 2; what
 * the page hands back reaches the screen that opened it as fragment results.
 */
class LendingWebViewFragment : Fragment() {
    class Args(bundle: Bundle) {
        val url: String = bundle.getString("url").orEmpty()
        val forwardQueryParams: Boolean = bundle.getBoolean("forwardQueryParams")
        val isMandateFlow: Boolean = bundle.getBoolean("isMandateFlow")
        val mandateRedirectUrl: String? = bundle.getString("mandateRedirectUrl")
    }

    val args by lazy { Args(requireArguments()) }
    val lendingAnalytics by lazy { LendingAnalytics(requireContext()) }
    val uiScope get() = viewLifecycleOwner.lifecycleScope
    var backPressHandled = false
    var currentUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = MultiWebViewClient(this@LendingWebViewFragment, 2)
            loadUrl(args.url)
        }

    /** The mandate set-up came back to its redirect URL: the flow is done. */
    suspend fun onMandateRedirectLoaded() {
        setFragmentResult(MANDATE_RESULT, bundleOf("url" to currentUrl))
        popBackStackFragment()
    }

    /** The payment gateway's mandate status page: its status goes to the opening screen. */
    suspend fun checkMandateStatus() {
        val status = currentUrl?.let { Uri.parse(it).getQueryParameter("status") }
        setFragmentResult(MANDATE_RESULT, bundleOf("url" to currentUrl, "status" to status))
    }

    companion object {
        const val QUERY_PARAMS_RESULT = "lending_web_query_params"
        const val MANDATE_RESULT = "lending_web_mandate"

        /** Hands the page's query parameters to the screen that opened [fragment]. */
        fun onQueryParamsReceived(fragment: LendingWebViewFragment, params: HashMap<String, String>) {
            fragment.setFragmentResult(QUERY_PARAMS_RESULT, Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })
        }
    }
}
