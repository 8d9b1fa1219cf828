package com.cyritra.app.core_web_pdf_viewer.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.cyritra.app.base.di.PreferencesEntryPoint
import com.cyritra.app.core_preferences.api.AppPreferences
import com.dalviza.widget.MultiWebViewClient
import dagger.hilt.android.EntryPointAccessors

/**
 * Shows a PDF in the web PDF viewer page: as the page starts, MultiWebViewClient mode 1 puts the
 * document (its URL, or a loan id and the access token) into the page's localStorage.
 */
class WebPdfViewerFragment : Fragment() {
    /** [type] "url" or "urlV2": [data] is the document's URL in Base64; else [data] is a loan id. [url]: the viewer page. */
    class Args(bundle: Bundle) {
        val type: String = bundle.getString("type").orEmpty()
        val data: String = bundle.getString("data").orEmpty()
        val url: String = bundle.getString("url").orEmpty()
    }

    class Binding(val webView: WebView)

    val args by lazy { Args(requireArguments()) }
    val prefs: AppPreferences by lazy {
        EntryPointAccessors.fromApplication(requireContext(), PreferencesEntryPoint::class.java).appPreferences()
    }
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(WebView(requireContext()))
        return binding.webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MultiWebViewClient(this, 1)
        binding.webView.loadUrl(args.url)
    }
}
