package com.cyritra.app.feature_buy_gold_v2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.R
import com.cyritra.app.core_ui.label_and_value.LabelAndValueView
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The order status screen, opened by its deep link: the order id's copy (case 10) and the reward card's CTA (28, else). */
@RunWith(RobolectricTestRunner::class)
class OrderStatusFragmentV2Test {
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() = ShadowLog.clear()

    private fun open(rewardCard: String) {
        val link = "android-app://com.cyritra.app/buyGoldV2/orderStatus/ORD-7/" + Uri.encode(rewardCard)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.orderStatusFragmentV2, nav().currentDestination?.id)
    }

    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController

    private fun clickRewardCta() {
        activity.requireViewById<Button>(R.id.btnRewardCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickOnTheOrderIdCopiesIt() {
        open("""{"ctaText":"See cards"}""")
        activity.requireViewById<LabelAndValueView>(R.id.orderIdView).binding.tvValue.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ORD-7", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun rewardCtaIsTrackedOpensItsLinkAndLeavesTheScreen() {
        open("""{"ctaText":"See cards","ctaDeeplink":"android-app://com.cyritra.app/home","targetCards":5,"cardsEarned":2,"daysLeft":4}""")
        assertEquals("See cards", activity.requireViewById<Button>(R.id.btnRewardCta).text.toString())
        clickRewardCta()
        assertEquals(
            listOf("Clicked_WMPostOrderScreen {button_type=See cards, cards_left=3, days_left=4, target_cards=5}"),
            ShadowLog.getLogsForTag("Analytics").map { it.msg }
        )
        assertEquals(R.id.homeFragment, nav().currentDestination?.id)
        assertTrue(nav().currentBackStack.value.none { it.destination.id == R.id.orderStatusFragmentV2 })
    }

    @Test
    fun rewardCtaWithoutALinkDoesNothing() {
        open("""{"ctaText":"See cards","targetCards":5}""")
        clickRewardCta()
        assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty())
        assertEquals(R.id.orderStatusFragmentV2, nav().currentDestination?.id)
    }
}
