package com.cyritra.app.feature.transaction_new

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.R
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The transactions screen, opened by its deep link: the details card's CTA (case 18) and the header's CTA (19). */
@RunWith(RobolectricTestRunner::class)
class TransactionV2FragmentTest {
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        ShadowLog.clear()
        val summary = """{"header":{"title":"Your savings","cta":{"title":"Save more","deeplink":"android-app://com.cyritra.app/home"}}}"""
        val orderStatus = "android-app://com.cyritra.app/buyGoldV2/orderStatus/ORD-7/" + Uri.encode("""{"ctaText":"See cards"}""")
        val transaction = """{"title":"Bought gold","amount":"₹100","viewDetailsCta":{"title":"View details","deeplink":"$orderStatus"}}"""
        val link = "android-app://com.cyritra.app/transactionsV2/" + Uri.encode(summary) + "/" + Uri.encode(transaction)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController

    private fun click(id: Int) {
        activity.requireViewById<Button>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun viewDetailsIsTrackedAndOpensTheDetails() {
        click(R.id.btnViewDetails)
        assertEquals(listOf("Clicked_Card_TransactionScreen {card_type=Transaction_Details_Card}"), events())
        assertEquals(R.id.orderStatusFragmentV2, nav().currentDestination?.id)
        assertEquals(R.id.transactionV2Fragment, nav().previousBackStackEntry?.destination?.id)
    }

    @Test
    fun headerCtaOpensItsLinkAndIsTrackedByItsTitle() {
        assertEquals("Save more", activity.requireViewById<Button>(R.id.btnHeaderCta).text.toString())
        click(R.id.btnHeaderCta)
        assertEquals(listOf("Clicked_Card_TransactionScreen {card_type=Save more}"), events())
        assertEquals(R.id.homeFragment, nav().currentDestination?.id)
    }
}
