package com.cyritra.app.feature_buy_gold_v2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.R
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.cyritra.app.feature_buy_gold_v2.impl.ui.buy_gold.BuyGoldV2Fragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens [link] in HomeActivity and answers the fragment on screen. */
fun <F : Fragment> openByLink(link: String): F {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
    val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    @Suppress("UNCHECKED_CAST")
    return (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment)
        .childFragmentManager.fragments.last() as F
}

@RunWith(RobolectricTestRunner::class)
class BuyGoldV2FragmentTest {
    private fun open(upiApps: String, lastUsed: String) =
        openByLink<BuyGoldV2Fragment>("android-app://com.cyritra.app/buyGold?upiApps=$upiApps&lastUsed=$lastUsed")

    @Test
    fun payNowDismissesTheTooltipAndPaysInTheLastUsedAppUnpaid() {
        val fragment = open("PhonePe,GPay", "GPay")
        assertEquals("Pay with GPay", fragment.binding.btnPayNow.text.toString())
        assertTrue(fragment.tooltipBalloon.value.isShowing)
        fragment.binding.amountInput.editText.setText("100")
        fragment.binding.btnPayNow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.tooltipBalloon.value.isShowing)
        assertTrue(fragment.tooltipDismissJob!!.isCancelled)
        assertEquals("PayNow", fragment.viewModel.paymentSource)
        assertEquals("Payment not completed in GPay", fragment.binding.tvPaymentStatus.text.toString())
    }

    @Test
    fun payNowWithoutALastUsedAppListsTheUpiApps() {
        val fragment = open("PhonePe", "")
        fragment.binding.amountInput.editText.setText("100")
        fragment.binding.btnPayNow.performClick()
        val options = fragment.binding.llPaymentOptions
        assertEquals(listOf("Choose a UPI app", "PhonePe"), (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
        options.getChildAt(1).performClick()
        assertEquals("PaymentOptions", fragment.viewModel.paymentSource)
        assertEquals("Payment not completed in PhonePe", fragment.binding.tvPaymentStatus.text.toString())
    }

    @Test
    fun priceTimerTicksDownTheValidity() {
        val fragment = open("PhonePe", "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Valid for 04:58", fragment.binding.priceValidityTimer.binding.tvValidFor.text.toString())
        assertEquals(298L, (fragment.viewModel.priceValidForMillis + 999) / 1000)
    }

    @Test
    fun amountFieldFocusReachesTheScreensListener() {
        val fragment = open("PhonePe", "")
        fragment.binding.btnPayNow.requestFocus()
        assertEquals(View.GONE, fragment.binding.tvAmountHint.visibility)
        fragment.binding.amountInput.editText.requestFocus()
        assertEquals(View.VISIBLE, fragment.binding.tvAmountHint.visibility)
    }
}
