package com.paytm.pgsdk

import androidx.compose.animation.core.x1
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.g2_2
import androidx.compose.foundation.layout.d2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.t
import androidx.compose.foundation.lazy.staggeredgrid.z
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.ui.o
import androidx.compose.ui.text.p
import androidx.compose.ui.tooling.animation.b
import com.airbnb.lottie.LottieCompositionFactory
import com.cyritra.app.feature_daily_investment_cancellation.impl.ui.post_cancellation.views.JarOffering
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayHeader
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayOption
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopaySavingData
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardData
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardState
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2Event
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2Footer
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2ScreenData
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2State
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import com.cyritra.app.feature_pre_cancellation_flow.impl.ui.components.select_concern.talk_to_us_bottom_sheet.PauseSavingsEvent
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailEvent
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailState
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapEvent
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapRow
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapState
import com.paytm.pgsdk.ComposeHost.awaitUntil
import com.paytm.pgsdk.ComposeHost.render
import com.paytm.pgsdk.ComposeHost.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PaytmComposeUtils.kt's screens and helpers on the Compose stand-in, and its paragraph search. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {
    private val events = ArrayList<Any?>()
    private val onEvent: (Any?) -> Any? = { events += it }
    private val onClick: (Any?, Any?) -> Any? = { a, b -> events += a to b }

    private fun s.texts() = nodes().filter { it.kind == "Text" || it.kind == "Image" }.map { it.label() }

    @Test
    fun onboardingFooterShowsItsTextAndIconAndReportsClickAndFilledProgress() {
        val c = render { OnboardingV2BottomSection(null, OnboardingV2State(OnboardingV2ScreenData(OnboardingV2Footer("Start", "https://x/i.png"))), onEvent, it, 0) }
        assertEquals(listOf("", "Start", "https://x/i.png"), c.texts())
        c.click("")
        c.settle(5100)
        assertEquals(listOf(OnboardingV2Event.FooterClicked, OnboardingV2Event.ProgressCompleted), events)
        assertEquals(listOf("", "", ""), render { OnboardingV2BottomSection(null, OnboardingV2State(), onEvent, it, 0) }.texts())
    }

    @Test
    fun autopayCardSelectsAnOptionWithItsHeaderAndHasNoFooterWithoutHeaders() {
        val options = listOf(AutopayOption("Daily", "Popular"), AutopayOption("Weekly", null))
        val c = render {
            AutopaySavingCard(o.b, AutopaySavingData(options, listOf(AutopayHeader("Every day", null, "Set up daily", "d"),
                AutopayHeader("Every week", null, "Set up weekly", "w"))), onClick, it, 0)
        }
        c.click("Weekly")
        c.recompose()
        assertEquals(listOf("Every week", "Daily", "Popular", "Weekly", "Set up weekly"), c.texts())
        c.click("Set up weekly")
        assertEquals(listOf("option" to options[1], "cta" to AutopayHeader("Every week", null, "Set up weekly", "w")), events)
        assertEquals(listOf("", "Daily", "Popular", "Weekly"), render { AutopaySavingCard(o.b, AutopaySavingData(options, null), onClick, it, 0) }.texts())
    }

    @Test
    fun bankGridShowsShimmerWhileLoadingElseTheContent() {
        val loading = render { LoadingGridOrContent(null, true, { _, _ -> error("not while loading") }, it, 0) }
        assertEquals(9, loading.nodes().first { it.kind == "Grid" }.children().size)
        val content: (Any?, Any?) -> Any? = { c, _ -> tc.b("Banks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, c as n, 0, 0, 0) }
        assertEquals(listOf("Banks"), render { LoadingGridOrContent(null, false, content, it, 0) }.texts())
    }

    @Test
    fun goalTopBarShowsEditAndHelpOnlyWhenTheGoalHasThem() {
        val c = render { GoalDetailTopBar(o.b, GoalDetailState(true, "help/goal"), onEvent, it, 0) }
        assertEquals(listOf("Back", "Goal details", "Edit", "Help"), c.texts())
        c.click("Help")
        c.click("Back")
        assertEquals(listOf(GoalDetailEvent.Help("help/goal"), GoalDetailEvent.Back), events)
        assertEquals(listOf("Back", "Goal details"), render { GoalDetailTopBar(o.b, GoalDetailState(), onEvent, it, 0) }.texts())
    }

    @Test
    fun offeringsGridShowsEachOfferingAndItsCtaGivesTheLink() {
        val c = render { OfferingsGrid(listOf(JarOffering("Gold SIP", null, "Start SIP", "sip")), onClick, it, 0) }
        assertEquals(listOf("Gold SIP", "Start SIP"), c.texts())
        c.click("Start SIP")
        assertEquals(listOf("sip" to "Gold SIP"), events)
        assertTrue(render { OfferingsGrid(emptyList<Any>(), onClick, it, 0) }.nodes().single().children().isEmpty())
    }

    @Test
    fun claimRewardPlaysTheAnimationOnceThenEnds() = ComposeHost.withLottieServer { url ->
        var ended = 0
        val c = render { ClaimRewardLottieScreen(null, ClaimRewardState(ClaimRewardData(url, "Won")), { ended++ }, it, 0) }
        c.awaitUntil { c.nodes().any { it.kind == "Canvas" } }
        assertEquals("Canvas lottie 360x640 at 0.0", c.nodes()[1].toString())
        c.settle(1100)
        assertEquals(1, ended)
        assertEquals(listOf("Box"), c.nodes().map { it.toString() })
        assertEquals(listOf("Box"), render { ClaimRewardLottieScreen(null, ClaimRewardState(), { ended++ }, it, 0) }.nodes().map { it.kind })
    }

    @Test
    fun withdrawalMapShowsLoadingRowsOrNothingToWithdraw() {
        val c = render { WithdrawalMapScreen(null, WithdrawalMapState(false, listOf(WithdrawalMapRow("Daily", "₹10"))), onEvent, it, 0) }
        assertEquals(listOf("Back", "Withdraw savings", "Daily", "₹10", "Withdraw"), c.texts())
        c.click("Withdraw")
        c.click("Back")
        assertEquals(listOf(WithdrawalMapEvent.Withdraw, WithdrawalMapEvent.Back), events)
        assertTrue("Loading…" in render { WithdrawalMapScreen(null, WithdrawalMapState(), onEvent, it, 0) }.texts())
        assertTrue("Nothing to withdraw yet" in render { WithdrawalMapScreen(null, WithdrawalMapState(false), onEvent, it, 0) }.texts())
    }

    @Test
    fun pauseSheetListsPointsAndTurnsItsCarousel() {
        val c = render { PauseSavingsSheetContent(o.b, PauseSavingsBsData(listOf("Safe"), listOf("7 days", "14 days")), onEvent, it, 0) }
        assertEquals(listOf("• Safe", "7 days"), c.texts())
        c.settle(3000)
        assertEquals(listOf("• Safe", "14 days"), c.texts())
        assertEquals(listOf(PauseSavingsEvent.CardShown(0, "7 days"), PauseSavingsEvent.CardShown(1, "14 days")), events)
        val empty = render { PauseSavingsSheetContent(o.b, PauseSavingsBsData(null, null), onEvent, it, 0) }
        assertEquals(emptyList<String>(), empty.texts())
        assertEquals(2, events.size)
    }

    @Test
    fun helpersLayOutAStaggeredGridDrawLottieAndInspectTransitions() {
        val content: (Any?) -> Any? = { scope ->
            (scope as LazyStaggeredGridScope).items(3, null, null, null) { _, i, c, _ ->
                tc.b("item $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, c as n, 0, 0, 0)
            }
        }
        val grid = render { LazyStaggeredGridLayout(z(), Orientation.Vertical, t(2), o.b, d2(0f, 0f, 0f, 0f), false, object : g2_2 {}, true, 0f, 0f, content, it, 0, 0) }
        assertEquals("StaggeredGrid(Vertical, 2 lanes)", grid.nodes()[0].kind)
        assertEquals(listOf("item 0", "item 1", "item 2"), grid.texts())

        val composition = LottieCompositionFactory.fromJsonStringSync(ComposeHost.LOTTIE_JSON, null).value
        assertEquals("Canvas lottie 360x640 at 0.25", render { LottieAnimationAtProgress(composition, 0.25f, o.b, false, false, false, null, false, null, null, true, false, null, it, 0, 0) }.nodes()[0].toString())
        val playing = render { AnimatedLottie(composition, null, true, true, null, 0f, 0, false, false, false, null, false, false, null, null, true, false, null, false, null, it, 0, 0, 0, 0x80076) }
        playing.settle(1100)
        assertEquals("Canvas lottie 360x640 at 1.0", playing.nodes()[0].toString())

        assertNotNull(createTransitionAnimation(x1(Orientation.Vertical, null)))
        assertNull(createTransitionAnimation(x1<Orientation>(null, "idle")))
        b.b = false
        assertNull(createTransitionAnimation(x1(Orientation.Vertical, null)))
        b.b = true
    }

    @Test
    fun paragraphSearchFindsParagraphsByCharacterLineAndY() {
        val paragraphs = arrayListOf(p(0, 5, 0, 2, 0f, 20f), p(5, 5, 2, 2, 20f, 20f), p(5, 12, 2, 5, 30f, 50f), p(12, 20, 5, 7, 50f, 70f))
        assertEquals(2, binarySearchByStart(7, paragraphs))
        assertEquals(-5, binarySearchByStart(20, paragraphs))
        assertEquals(2, binarySearchByEnd(3, paragraphs))
        assertEquals(0, findLineIndexForY(arrayListOf(), -1f))
        assertEquals(2, findLineIndexForY(paragraphs, 40f))
        assertEquals(-3, findLineIndexForY(paragraphs, 25f))
        assertEquals(3, findLineIndexForY(paragraphs, 90f))
        val visited = ArrayList<Int>()
        forEachLineInRange(paragraphs, (3L shl 32) or 13L) { visited += it.b }
        assertEquals(listOf(0, 5, 12), visited)
    }
}
