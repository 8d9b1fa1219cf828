package com.cyritra.app.core_image_picker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.feature_credit_card.impl.ui.intro.CreditCardIntroFragment
import com.cyritra.app.feature_credit_card.impl.ui.intro.CreditCardIntroViewModel
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.nek_sku.NekSkuCard
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.uninstall_elderly_v1.UninstallElderlyCard
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekCtaData
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekProductData
import com.cyritra.app.feature_kyc.impl.ui.v3.verification_status.KycVerificationStatusFragment
import com.cyritra.app.feature_sell_gold.impl.ui.amount.AmountEntryFragment
import com.cyritra.internal.library.jarcoreanalytics.impl.LogAnalyticsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** CameraEventHandler's branches 1-5, each run by its owner: credit-card intro, home cards, KYC status, sell-gold amount. */
@RunWith(RobolectricTestRunner::class)
class CameraEventHandlerOwnersTest {
    class Links {
        val seen = mutableListOf<HandleDeepLinkEvent>()

        @Subscribe
        fun on(event: HandleDeepLinkEvent) {
            seen += event
        }
    }

    private val links = Links()
    private lateinit var picker: PickerHost

    @Before
    fun setUp() {
        ShadowLog.clear()
        picker = PickerHost()
        EventBus.getDefault().register(links)
    }

    @After
    fun tearDown() {
        // delivers the links still queued for HomeActivity (main-ordered), so EventBus's main poster ends idle
        shadowOf(android.os.Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(links)
    }

    private fun <T : Fragment> T.shown(vararg args: Pair<String, Any?>): T = also {
        it.arguments = bundleOf(*args)
        picker.activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
    }

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    private fun openedUrl() = shadowOf(picker.activity).nextStartedActivity.data.toString()

    @Test
    fun creditCardIntroOpensTermsAndZetsCloseInATabAndAppliesOtherwise() {
        val intro = CreditCardIntroFragment().shown()
        intro.onCtaClick(true, "https://cards.example/tnc", false)
        assertEquals("https://cards.example/tnc", openedUrl())
        intro.onCtaClick(false, "https://cards.example/apply", false)
        picker.waitFor("the application link") { links.seen.isNotEmpty() }
        assertEquals(HandleDeepLinkEvent(CreditCardIntroViewModel.APPLICATION_LINK, "CreditCardIntro"), links.seen.single())
        CreditCardIntroFragment().shown("cardPartner" to "ZET").onCtaClick(false, "https://zet.example", true)
        assertEquals("https://zet.example", openedUrl())
        assertEquals(listOf("terms_and_conditions_clicked, cardPartner=HDFC", "apply_now_clicked, cardPartner=HDFC", "apply_now_clicked, cardPartner=ZET")
            .map { "CreditCard_IntroScreen_Clicked {button=$it}" }, events())
    }

    @Test
    fun homeCardsTrackTheirClicksAndHandOnTheirCta() {
        NekSkuCard(CardEventData(mutableMapOf("Type" to "card"), "unused"), LogAnalyticsApi()).onProductClick(
            2, NekCtaData("Buy", "android-app://com.cyritra.app/home"),
            NekProductData("Rings", listOf("a", "b"), "₹ 1,200", "SKU1", "Ring", "gold", null)
        )
        assertEquals(HandleDeepLinkEvent("android-app://com.cyritra.app/home", "NekCarousel_Clicked"), links.seen.single())
        assertEquals(
            "NekCarousel_Clicked {CardHorizontalPosition=2, CTA=Buy, Category=Rings, Collections=a,b, FromScreen=JarHome_NekJewelleryCarousel, " +
                "Price=1,200, SKU=SKU1, ProductTitle=Ring, Type=card, Vendor=null}",
            events().single()
        )

        var handed: List<Any>? = null
        val eventData = CardEventData(mutableMapOf(), "Banner")
        UninstallElderlyCard(UninstallElderlyCard.BannerData("grandma"), eventData) { link, text, position, data, id ->
            handed = listOf(link, text, position, data, id)
        }.onCtaClick("android-app://com.cyritra.app/home", "Keep", "left")
        assertEquals(listOf("android-app://com.cyritra.app/home", "Keep", "left", eventData, "grandma_character_variant_HomeScreen"), handed)
        assertEquals(mapOf("Button" to "Keep", "Position" to "left"), eventData.map)
    }

    @Test
    fun kycStatusOpensTheSupportChatForAMessageElseTheLink() {
        val status = KycVerificationStatusFragment().shown("isLendingFlow" to true)
        status.statusData = KycVerificationStatusFragment.StatusData("<b>Under</b> review", "retry")
        status.onOptionClick("Help", "android-app://com.cyritra.app/help", "Hi there")
        assertEquals("https://api.whatsapp.com/send?phone=&text=Hi%20there", openedUrl())
        status.onOptionClick("Retry", "android-app://com.cyritra.app/home", null)
        assertEquals(HandleDeepLinkEvent("android-app://com.cyritra.app/home"), links.seen.single())
        assertTrue(events().first().startsWith("Kyc_VerificationStatus_Clicked {title=Help, entryPoint=DEFAULT, statusText=Under review, " +
            "userTier=DEFAULT, hasDefaultOption=true, isLendingFlow=true}"))
    }

    @Test
    fun sellGoldFirstCoinIsTrackedThenOpensTheWithdrawalFlow() {
        AmountEntryFragment().shown().onFirstCoinClick("First coin", "android-app://com.cyritra.app/home", 60)
        assertEquals("SellGold_Button_Clicked {Button=first_coin, context_shown=first_coin, visiblePercent=60}", events().single())
        assertEquals(HandleDeepLinkEvent("android-app://com.cyritra.app/home", "Withdrawal_flow"), links.seen.single())
    }
}
