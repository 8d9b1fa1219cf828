package com.cyritra.app.feature_buy_gold_v2

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.R
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** The coupon screens opened by their deep links, and the clicks and ticks of their rows (SwitchLambda 21, 23-27). */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {
    private lateinit var controller: ActivityController<HomeActivity>
    private val activity get() = controller.get()
    private val home = "android-app://com.cyritra.app/home"

    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController.currentDestination?.id

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun row(listId: Int, index: Int): View = activity.requireViewById<android.view.ViewGroup>(listId).getChildAt(index)

    private fun clicks() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @After
    fun close() = controller.close()

    @Test
    fun couponCodeClickAppliesRunsItsActionOrRaisesTheAmountByStateAndEligibility() {
        val coupons = """[{"couponCode":"OLD","state":"INACTIVE","isEligible":true},
            {"couponCode":"GOLD50","state":"ACTIVE","isEligible":true,"customActionDeeplink":"$home"},
            {"couponCode":"BIG","state":"ACTIVE","minimumAmount":500},
            {"couponCode":"KYC","state":"ACTIVE","customActionDeeplink":"$home"}]"""
        open("android-app://com.cyritra.app/buyGold/couponCodes/350/" + Uri.encode(coupons))
        assertEquals(R.id.couponCodeListFragment, destination())
        assertEquals("Amount: ₹350", text(R.id.tvCouponAmount))

        row(R.id.rvCouponCodes, 0).performClick()
        assertEquals("", text(R.id.tvAppliedCoupon))
        row(R.id.rvCouponCodes, 1).performClick()
        assertEquals("Applied: GOLD50", text(R.id.tvAppliedCoupon))
        row(R.id.rvCouponCodes, 2).performClick()
        assertEquals("Amount: ₹500", text(R.id.tvCouponAmount))
        assertEquals("Applied: BIG", text(R.id.tvAppliedCoupon))
        row(R.id.rvCouponCodes, 3).performClick()
        idle()
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun brandCouponClickIsTrackedOnlyForActiveCouponsAndSpinOpensItsLink() {
        val coupons = """[{"couponId":"c1","couponState":"ACTIVE","brandName":"Brew","couponTitle":"20% off"},
            {"couponId":"c2","couponState":"INACTIVE","brandName":"Shoe"}]"""
        val spin = """{"title":"Spin","cta":{"text":"Go to Spin","deeplink":"$home"}}"""
        open("android-app://com.cyritra.app/offers/brandCoupons/" + Uri.encode(coupons) + "?spinOffer=" + Uri.encode(spin))
        assertEquals("Brew: 20% off", text(R.id.tvBrandCoupon))

        row(R.id.llBrandCoupons, 1).performClick()
        assertTrue(clicks().isEmpty())
        row(R.id.llBrandCoupons, 0).performClick()
        assertEquals(listOf("Clicked_Button_BrandCouponsScreen {button_type=Brand Coupon, coupon_id=c1, brand_name=Brew, coupon_title=20% off}"), clicks())

        activity.requireViewById<View>(R.id.btnSpinOffer).performClick()
        idle()
        assertEquals("Clicked_Button_BrandCouponsScreen {button_type= Go to Spin}", clicks().last())
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun onlyAnAvailableScratchCardInAnyCaseIsScratched() {
        val coupons = """[{"couponId":"c3","brandName":"Cine","couponTitle":"1+1","scratchCardDetails":{"scratchCardId":"s3","scratchState":"available"}},
            {"couponId":"c4","brandName":"Cab","scratchCardDetails":{"scratchCardId":"s4","scratchState":"LOCKED"}}]"""
        open("android-app://com.cyritra.app/offers/brandCoupons/" + Uri.encode(coupons))
        fun card(index: Int, id: Int) = row(R.id.llBrandCoupons, index).requireViewById<TextView>(id)

        card(1, R.id.tvScratchCard).performClick()
        assertTrue(card(1, R.id.tvScratchCard).isShown)
        card(0, R.id.tvScratchCard).performClick()
        assertEquals(View.GONE, card(0, R.id.tvScratchCard).visibility)
        assertEquals("Cine: 1+1", card(0, R.id.tvBrandCoupon).text.toString())
        assertEquals(listOf("Clicked_Button_BrandCouponsScreen {button_type=Scratch Card, coupon_id=c3}"), clicks())
    }

    @Test
    fun jarCouponCountsDownToItsExpiryAndAClickCopiesItsCode() {
        open("android-app://com.cyritra.app/offers/jarCoupons/" + Uri.encode("""[{"couponCode":"JAR10","title":"10% extra","validityInMillis":5400000}]"""))
        assertEquals("JAR10 · 10% extra", text(R.id.tvJarCouponTitle))
        assertEquals("Expires in 01:30:00", text(R.id.tvExpiry))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Expires in 01:29:58", text(R.id.tvExpiry))

        row(R.id.rvJarCoupons, 0).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("JAR10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
