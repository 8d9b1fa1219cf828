package com.cyritra.app.feature.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.AutoPayBottomSheetV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The home feed of a deep link: library cards, a row of them and a partner banner, and where their clicks lead. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val sheetLink = "android-app://com.cyritra.app/autoPayBottomSheetV2/" +
        Uri.encode("""[{"title":"Daily","actionType":"SETUP","optionId":"daily"}]""")
    private val feed = """{"libraryCards":[{"title":"Gold SIP","description":"Save <b>daily</b>","deepLink":"$sheetLink"}],
        "libraryCardLists":[[{"title":"Card A"},{"title":"Card B","description":"About B"}]],
        "partnerBanners":[{"title":"Partner offer","deepLink":"$sheetLink"}]}"""
    private val activity = Robolectric.buildActivity(
        HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("android-app://com.cyritra.app/home?feed=" + Uri.encode(feed)))
    ).setup().get().also { idle() }
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun row(index: Int): View = view<RecyclerView>(R.id.homeFeed).getChildAt(index)
    private fun analytics(event: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("$event ") }

    @Test
    fun libraryCardsKnowMoreOpensItsLinkAndTheSheetTakesAnOption() {
        row(0).performClick()
        val text = view<TextView>(R.id.knowMoreText).text
        assertEquals("Save daily", text.toString())
        assertTrue(text is Spanned)
        assertEquals(listOf("Clicked_LibraryCard {title=Gold SIP, position=0}"), analytics("Clicked_LibraryCard"))

        view<View>(R.id.knowMoreCta).performClick()
        idle()
        assertEquals(R.id.autoPayBottomSheetV2, navHost.navController.currentDestination?.id)
        assertFalse(view<View>(R.id.knowMorePanel).isShown)

        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<AutoPayBottomSheetV2>().single()
        sheet.requireView().findViewById<LinearLayout>(R.id.autoPayOptions)!!.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("Clicked_AutoPayOption {action_type=SETUP, option_id=daily}"), analytics("Clicked_AutoPayOption"))
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aCardInARowAndAPartnerBanner() {
        ((row(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals("About B", view<TextView>(R.id.knowMoreText).text.toString())
        assertEquals(listOf("Clicked_LibraryCardList {cards=2, position=1}"), analytics("Clicked_LibraryCardList"))

        assertEquals("Partner offer", (row(2) as TextView).text.toString())
        row(2).performClick()
        idle()
        assertEquals(R.id.autoPayBottomSheetV2, navHost.navController.currentDestination?.id)
    }
}
