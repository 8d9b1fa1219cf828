/*
 * Routes WebView callbacks to one of several screens, chosen by the integer mode given at
 * construction, and casts target to that screen's type: 0 the consent screen, 1 the PDF viewer, 2
 * the lending web view, 3 the lending web flow and 4 the EasyPay page hook. Each override switches
 * on mode and falls back to the WebViewClient default for modes it does not handle. target must be
 * of the type its mode casts to, or the first callback throws ClassCastException. In mode 2,
 * handleNavigation and onPageFinished share the fragment's backPressHandled flag, and in mode 3,
 * onPageStarted and onPageFinished share pageLoadJob.
 */
package com.dalviza.widget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.cyritra.app.base.ui.popBackStackFragment
import com.cyritra.app.base.util.decodeBase64
import com.cyritra.app.core_web_pdf_viewer.impl.ui.WebPdfViewerFragment
import com.cyritra.app.feature_lending.impl.ui.common.LendingWebViewFragment
import com.cyritra.app.feature_lending_web_flow.impl.ui.web_flow.WebFlowLendingFragment
import java.net.URL
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * WebViewClient shared by several screens; [mode] selects which screen's behaviour applies to [target].
 */
class MultiWebViewClient(private val target: Any, private val mode: Int) : WebViewClient() {

    companion object {
        /**
         * Value of mode that selects the consent screen branch.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * In mode 0, a redirect carrying the consent result or an error finishes the calling activity with it.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        // Mode 0 returns true only for URLs containing redirectSdk, so WebView does not load them;
        // every other URL returns false and loads normally.
        return when (mode) {
            0 -> with(target as WebViewFragment) {
                var status = false
                val url = webResourceRequest!!.url.toString()
                // Any errorcode parameter, even an empty one, selects the error path. For example,
                // ...redirectSdk?errorcode=E1&errormessage=x finishes with result -1 and
                // ERROR_CODE E1, while ...redirectSdk?status=ACTIVE finishes with result 1 and
                // ConsentResult(ACTIVE).
                if (url.contains("redirectSdk")) {
                    val errorCode = webResourceRequest.url.getQueryParameter("errorcode")
                    val errorMessage = webResourceRequest.url.getQueryParameter("errormessage")
                    status = true
                    if (errorCode == null) {
                        val consentStatus = webResourceRequest.url.getQueryParameter("status")
                        val txnId = webResourceRequest.url.getQueryParameter("txnid")
                        val sessionId = webResourceRequest.url.getQueryParameter("sessionid")
                        val mobileNumber =
                            webResourceRequest.url.getQueryParameter("mobileNumber")
                        val fipDetail =
                            webResourceRequest.url.getQueryParameter("fipDetailsList")
                        // Only status reaches the result; if status is absent, null is passed to
                        // ConsentResult.
                        val consentResult =
                            ConsentResult(consentStatus)
                        (activity as ConsentActivity)
                            .let { activity ->
                                val intent = Intent()
                                intent.putExtra("CONSENT_DATA", consentResult)
                                activity.setResult(
                                    1,
                                    intent
                                )
                                activity.finish()
                            }
                    } else {
                        (activity as ConsentActivity)
                            .let { activity ->
                                val intent = Intent()
                                intent.putExtra("ERROR_CODE", errorCode)
                                intent.putExtra("ERROR_MESSAGE", errorMessage)
                                activity.setResult(
                                    -1,
                                    intent
                                )
                                activity.finish()
                            }
                    }
                }
                status
            }

            // Mode 2 hands every URL to handleNavigation and returns true, so handleNavigation
            // alone decides whether anything loads. A null request URL becomes an empty string.
            // With a null WebView it returns false, and WebView loads the URL itself.
            2 -> if (webView != null) {
                handleNavigation(webView, webResourceRequest?.url?.toString().orEmpty())
                true
            } else {
                false
            }

            else -> super.shouldOverrideUrlLoading(webView, webResourceRequest)
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        when (mode) {
            0 -> {
                super.onPageStarted(webView, url, bitmap)
                // Sets the consent WebView background on each page start.
                with(target as WebViewFragment) { consentWebView.setBackgroundColor(Color.parseColor("#272239")) }
            }

            1 -> {
                super.onPageStarted(webView, url, bitmap)
                with(target as WebPdfViewerFragment) {
                    // Injects values only while the fragment is at least RESUMED; a page start in
                    // any earlier state gets nothing.
                    if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // For url and urlV2, the base64-decoded data goes into localStorage as
                        // pdfUrl. Any other type stores data as loanId, plus the access token from
                        // prefs. Both scripts set window.platform.
                        val javascriptData = if(args.type == "url" ||
                            args.type == "urlV2") {
                            "window.localStorage.setItem(\"pdfUrl\",${jsString(args.data.decodeBase64())});window.platform = \"android\";"
                        } else {
                            "window.localStorage.setItem(\"loanId\",${jsString(args.data)});window.localStorage.setItem(\"accessToken\",${jsString(prefs.getAccessToken())});window.platform = \"android\";"
                        }
                        binding.webView.evaluateJavascript(javascriptData, null)
                    }
                }
            }

            3 -> {
                super.onPageStarted(webView, url, bitmap)
                // Reads the clock through the date utilities; the value is not used.
                io.ktor.util.date.getTimeMillis()
                // isFirstPageStart lets only the first page start run onFirstPageStarted.
                // pageLoadJob is shared with onPageFinished, which cancels it and starts
                // onPageLoaded instead, so a first-start job still running when the page finishes
                // is cancelled.
                with(target as WebFlowLendingFragment) {
                    if (isFirstPageStart) {
                        isFirstPageStart = false
                        pageLoadJob?.cancel()
                        pageLoadJob = uiScope.launch {
                            onFirstPageStarted()
                        }
                    }
                }
            }

            else -> super.onPageStarted(webView, url, bitmap)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (mode) {
            0 -> with(target as WebViewFragment) {
                super.onPageFinished(webView, url)
                // Hides the progress view whenever a page finishes.
                progressView.visibility = View.GONE
            }

            2 -> {
                with(target as LendingWebViewFragment) {
                    super.onPageFinished(webView, url)
                    // handleNavigation sets backPressHandled true on android:back after it has
                    // already forwarded that URL's query, so the page finish that follows does not
                    // forward again. The next navigation resets the flag.
                    if (args.forwardQueryParams && !backPressHandled) {
                        val params = HashMap<String, String>()
                        try {
                            // Values are stored as they appear in the raw query, without
                            // percent-decoding. For example, a=1&flag&b=x%20y gives {a=1,
                            // b=x%20y}: flag has no second element, and its
                            // IndexOutOfBoundsException is caught for that parameter alone.
                            URL(url).query?.run {
                                val splits = split("&")
                                for (param in splits) {
                                    try {
                                        val pair = param.split("=")
                                        params[pair[0]] = pair[1]
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // If the URL can't be parsed, the map is emptied and
                            // onQueryParamsReceived still runs, with no entries.
                            params.clear()
                        }
                        LendingWebViewFragment.onQueryParamsReceived(this, params)
                    }
                    // In the mandate flow, every finished URL is recorded and logged. The
                    // non-empty check on mandateRedirectUrl matters because contains of an empty
                    // string is always true. On a match, return leaves onPageFinished from the
                    // inline with block, so the razorpay status check is skipped.
                    if (args.isMandateFlow) {
                        currentUrl = url
                        if (url != null) {
                            lendingAnalytics.analyticsApi.postEvent(
                                "Lending_MandateNextPageLoad",
                                mapOf("value" to url)
                            )
                            if (!args.mandateRedirectUrl.isNullOrEmpty() && url.contains(args.mandateRedirectUrl ?: "")) {
                                uiScope.launch {
                                    onMandateRedirectLoaded()
                                }
                                return
                            }
                            if (url.contains("razorpay/mandateStatus")) {
                                uiScope.launch {
                                    checkMandateStatus()
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                with(target as WebFlowLendingFragment) {
                    super.onPageFinished(webView, url)
                    // Logs each finished URL with the lender. It then runs a script that calls
                    // closeWebview(true) on the page's Android object when the body text contains
                    // {"code":400,.
                    webFlowAnalytics.analyticsApi.postEvent(
                        "Lending_MultiLender_NextPageLoad",
                        mapOf("value" to (url ?: ""), "lender" to webFlowArgs.lender)
                    )
                    webView?.evaluateJavascript(
                        """(function() {
        var isInvalidPage = document.body.innerText.includes('{"code":400,');
        if (isInvalidPage) {
            Android.closeWebview(true);
        }
    })();""",
                        { }
                    )
                    // Replaces any running page job, including one from the first page start, with
                    // onPageLoaded.
                    pageLoadJob?.cancel()
                    pageLoadJob = uiScope.launch {
                        onPageLoaded()
                    }
                }
            }
            4 -> {
                with(target as EasyPayPageHook) {
                    // Ends the EasyPay assist on the UI thread once a page other than pageUrl
                    // finishes; nothing happens while pageUrl is empty.
                    if (!TextUtils.isEmpty(pageUrl) && url!! != pageUrl) {
                        activity.runOnUiThread(EasyPayAssistEnd())
                    }
                }
                super.onPageFinished(webView, url)
            }

            else -> super.onPageFinished(webView, url)
        }
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // Returning true reports the lost renderer as handled, so WebView does not end the app
        // process. The handler receives the fragment's class name, and other modes keep the
        // default.
        return when (mode) {
            2 -> {
                RenderProcessGoneHandler.handle(view, detail, (target as LendingWebViewFragment).javaClass.name)
                true
            }
            3 -> {
                RenderProcessGoneHandler.handle(view, detail, (target as WebFlowLendingFragment).javaClass.name)
                true
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }

    /**
     * Quotes the value as a JSON string literal, so quotes and backslashes in it can't break the
     * injected script. For example, a"b becomes "a\"b", and null becomes the quoted text "null".
     */
    private fun jsString(value: Any?): String = JSONObject.quote(value.toString())

    /**
     * Casts target, so it needs a LendingWebViewFragment. URLs are matched by substring in the
     * order shown, so a URL containing both android:settings and android:back is treated as
     * settings.
     */
    fun handleNavigation(
        webView: WebView,
        url: String,
    ) {
        with(target as LendingWebViewFragment) {
            // Cleared on each navigation, so only an android:back navigation suppresses the query
            // forwarding in onPageFinished.
            backPressHandled = false
            when {
                url.contains("android:settings") -> {
                    lendingAnalytics.analyticsApi.postEvent("Clicked_BackArrowButton_InAppHelp")
                    popBackStackFragment()
                }

                url.contains("android:back") -> {
                    // Goes back in the web history when possible, and otherwise leaves the
                    // fragment.
                    if (webView.canGoBack()) webView.goBack()
                    else popBackStackFragment()
                    backPressHandled = true
                    val params = HashMap<String, String>()
                    try {
                        // Only the text between the first and second ? is parsed. For example,
                        // android:back?x=1&y=2 gives {x=1, y=2}, and a URL with no ? forwards an
                        // empty map.
                        url.split("?").run {
                            if (size > 1) {
                                for (param in get(1).split("&")) {
                                    try {
                                        param.split("=").run { params[get(0)] = get(1) }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        params.clear()
                    }

                    LendingWebViewFragment.onQueryParamsReceived(this, params)
                }

                // Opens tel: and whatsapp: links only when some activity resolves the intent, then
                // steps the WebView back. With no handler nothing happens, and the URL is not
                // loaded.
                url.startsWith("tel:") || url.startsWith("whatsapp:") -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }.takeIf { it.resolveActivity(requireContext().packageManager) != null }?.let {
                        startActivity(it)
                        webView.goBack()
                    }
                }

                else -> webView.loadUrl(url)
            }
        }
    }

    /**
     * WebView's default request overload delegates to this String overload. Mode 3, which the
     * request overload passes to super, is therefore handled here along with mode 2.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return when (mode) {
            2 -> handleNavigation(webView!!, url!!).let {  true }
            3 -> with(target as WebFlowLendingFragment) {
                // Every URL is reported to the view model first. A URL containing exitUrl is
                // logged, and it closes the fragment only while hasBinding is true; otherwise it
                // is loaded here like any other URL, and true is returned.
                viewModel.setWebViewUrl(url!!)
                if (url.contains(exitUrl)) {
                    webFlowAnalytics.analyticsApi.postEvent(
                        "Lending_MultiLender_WebExit",
                        mapOf("value" to url, "lender" to webFlowArgs.lender)
                    )
                    if (hasBinding) {
                        popBackStackFragment()
                        return true
                    }
                }
                webView!!.loadUrl(url)
                true
            }
            else -> super.shouldOverrideUrlLoading(webView, url)
        }
    }
}
