package com.dalviza.widget

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.app.core_web_pdf_viewer.impl.ui.WebPdfViewerFragment
import com.cyritra.app.feature_lending.impl.ui.common.LendingWebViewFragment
import com.cyritra.app.feature_lending_web_flow.impl.ui.web_flow.WebFlowLendingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MultiWebViewClient modes 1 to 4, each on its own screen's web view. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensWebClientTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun <F : Fragment> show(fragment: F, vararg args: Pair<String, Any?>): F = fragment.also {
        it.arguments = bundleOf(*args)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).addToBackStack(null).commit()
        idle()
    }

    private fun WebView.script() = shadowOf(this).lastEvaluatedJavascript

    @Test
    fun pdfViewerHandsTheDocumentToThePage() {
        val byUrl = show(WebPdfViewerFragment(), "type" to "url", "url" to "https://viewer.test/",
            "data" to Base64.encodeToString("https://files.test/a.pdf".toByteArray(), Base64.DEFAULT))
        val web = byUrl.binding.webView
        assertEquals("https://viewer.test/", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, "https://viewer.test/", null)
        assertTrue(web.script().startsWith("window.localStorage.setItem(\"pdfUrl\",\"https:\\/\\/files.test\\/a.pdf\")"))

        activity.getSharedPreferences(PreferencesImpl.PREFS_NAME, 0).edit().putString(PreferencesImpl.KEY_ACCESS_TOKEN, "tok").commit()
        val byLoan = show(WebPdfViewerFragment(), "type" to "loan", "data" to "L-7", "url" to "https://viewer.test/")
        shadowOf(byLoan.binding.webView).webViewClient.onPageStarted(byLoan.binding.webView, "https://viewer.test/", null)
        assertTrue(byLoan.binding.webView.script().contains("\"loanId\",\"L-7\");window.localStorage.setItem(\"accessToken\",\"tok\")"))
    }

    @Test
    fun lendingPageHandsBackItsParamsAndMandate() {
        val results = mutableListOf<String>()
        listOf(LendingWebViewFragment.QUERY_PARAMS_RESULT, LendingWebViewFragment.MANDATE_RESULT).forEach { key ->
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { k, b ->
                results += "$k ${b.keySet().sorted().associateWith { b.getString(it) }}"
            }
        }
        val lending = show(LendingWebViewFragment(), "url" to "https://lend.test/start", "forwardQueryParams" to true,
            "isMandateFlow" to true, "mandateRedirectUrl" to "/mandate/done")
        val web = lending.view as WebView
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, "https://lend.test/mandate/done?ref=7")
        assertTrue(client.shouldOverrideUrlLoading(web, "https://lend.test/next"))
        assertEquals("https://lend.test/next", shadowOf(web).lastLoadedUrl)
        client.shouldOverrideUrlLoading(web, "android:back?status=ok")
        assertTrue(lending.backPressHandled)
        assertEquals(listOf("lending_web_query_params {ref=7}", "lending_web_mandate {url=https://lend.test/mandate/done?ref=7}",
            "lending_web_query_params {status=ok}"), results)
    }

    @Test
    fun webFlowShowsItsLoaderAndLeavesAtTheExitUrl() {
        val flow = show(WebFlowLendingFragment(), "lender" to "acme", "url" to "https://acme.test/", "exitUrl" to "/done")
        val web = (flow.view as ViewGroup).getChildAt(0) as WebView
        val progress = (flow.view as ViewGroup).getChildAt(1)
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, "https://acme.test/", null)
        assertEquals(View.VISIBLE to false, progress.visibility to flow.isFirstPageStart)
        client.onPageFinished(web, "https://acme.test/")
        assertEquals(View.GONE, progress.visibility)
        assertTrue(web.script().contains("{\"code\":400,"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://acme.test/step2"))
        assertEquals("https://acme.test/step2" to "https://acme.test/step2", flow.viewModel.webViewUrl to shadowOf(web).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(web, "https://acme.test/done?ok=1"))
        idle()
        assertTrue(flow.isRemoving || !flow.isAdded)
    }

    @Test
    fun easyPayAssistEndsWhenItsPageIsLeft() {
        val web = WebView(activity)
        EasyPayPageHook(activity, "https://bank.test/otp", web)
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, "https://bank.test/otp")
        assertTrue(EasyPayPageHook.active != null)
        client.onPageFinished(web, "https://merchant.test/paid")
        assertNull(EasyPayPageHook.active)
    }
}
