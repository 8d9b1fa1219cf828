package com.cyritra.app.feature_lending_web_flow.impl.ui.web_flow

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyritra.app.base.ui.popBackStackFragment
import com.dalviza.widget.MultiWebViewClient
import kotlinx.coroutines.Job

/**
 * A lender's web flow in a web view driven by MultiWebViewClient mode 3: a loader shows from the
 * first page start until a page has loaded, the flow leaves at [exitUrl], and a page that answered
 * with a 400 error closes it through the page bridge `Android.closeWebview`.
 */
class WebFlowLendingFragment : Fragment() {
    class Args(bundle: Bundle) {
        val lender: String = bundle.getString("lender").orEmpty()
        val url: String = bundle.getString("url").orEmpty()
        val exitUrl: String = bundle.getString("exitUrl").orEmpty()
    }

    class Binding(val webView: WebView, val progress: ProgressBar)

    val webFlowArgs by lazy { Args(requireArguments()) }
    val exitUrl: String get() = webFlowArgs.exitUrl
    val viewModel: WebFlowLendingViewModel by viewModels()
    val webFlowAnalytics by lazy { WebFlowAnalytics(requireContext()) }
    val uiScope get() = viewLifecycleOwner.lifecycleScope
    var isFirstPageStart = true
    var pageLoadJob: Job? = null
    private var binding: Binding? = null
    val hasBinding: Boolean get() = binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = Binding(WebView(requireContext()), ProgressBar(requireContext()))
        binding = views
        views.progress.visibility = View.GONE
        views.webView.settings.javaScriptEnabled = true
        views.webView.webViewClient = MultiWebViewClient(this, 3)
        views.webView.addJavascriptInterface(this, "Android")
        return FrameLayout(requireContext()).apply {
            addView(views.webView)
            addView(views.progress, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.webView?.loadUrl(webFlowArgs.url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    suspend fun onFirstPageStarted() {
        binding?.progress?.visibility = View.VISIBLE
    }

    suspend fun onPageLoaded() {
        binding?.progress?.visibility = View.GONE
    }

    /** Called by the page's script: [close] true leaves the web flow. */
    @JavascriptInterface
    fun closeWebview(close: Boolean) {
        if (close) view?.post { if (hasBinding) popBackStackFragment() }
    }
}
