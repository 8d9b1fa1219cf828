package com.paytm.pgsdk

import androidx.compose.runtime.s
import androidx.compose.ui.o
import com.cyritra.app.feature_daily_investment_cancellation.impl.ui.post_cancellation.views.JarOffering
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayHeader
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayOption
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopaySavingData
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardData
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardState
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2Footer
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2ScreenData
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2State
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailState
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapRow
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapState
import com.paytm.pgsdk.ComposeHost.awaitUntil
import com.paytm.pgsdk.ComposeHost.render
import com.paytm.pgsdk.ComposeHost.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part for the eight screens of PaytmComposeUtils.kt, which nothing in the app hosts yet: renders each
 * with state of its own on the Compose stand-in and prints what it shows; clicks a button; recomposes a restart
 * scope after its state changed. mvn -B -o test -Dtest=ComposeScreensExample
 */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensExample {
    private val log: (Any?) -> Any? = { println("  event: $it") }
    private val log2: (Any?, Any?) -> Any? = { a, b -> println("  clicked: $a $b") }

    private fun show(name: String, c: s) = println("== $name\n${c.dump()}")

    @Test
    fun run() {
        show("OnboardingV2BottomSection", render {
            OnboardingV2BottomSection(null, OnboardingV2State(OnboardingV2ScreenData(OnboardingV2Footer("Start saving", "https://cdn.example/arrow.png"))), log, it, 0)
        })

        val autopay = render {
            AutopaySavingCard(o.b, AutopaySavingData(
                listOf(AutopayOption("Daily", "Popular"), AutopayOption("Weekly", null)),
                listOf(AutopayHeader("Save ₹50 every day", "https://cdn.example/daily.png", "Set up daily savings", "android-app://com.cyritra.app/daily"),
                    AutopayHeader("Save ₹300 every week", null, "Set up weekly savings", "android-app://com.cyritra.app/weekly"))
            ), log2, it, 0)
        }
        show("AutopaySavingCard", autopay)
        println("click \"Weekly\"; the card's restart scope runs again with the new selection")
        autopay.click("Weekly")
        autopay.recompose()
        show("AutopaySavingCard after the click", autopay)

        show("LoadingGridOrContent (loading)", render { LoadingGridOrContent(null, true, { _, _ -> Unit }, it, 0) })
        show("GoalDetailTopBar", render { GoalDetailTopBar(o.b, GoalDetailState(true, "android-app://com.cyritra.app/help"), log, it, 0) })

        val offerings = render {
            OfferingsGrid(listOf(JarOffering("Daily Savings", null, "Restart", "android-app://com.cyritra.app/dailySavings"),
                JarOffering("Gold SIP", "https://cdn.example/sip.png", "Start SIP", "android-app://com.cyritra.app/goldSip")), log2, it, 0)
        }
        show("OfferingsGrid", offerings)
        println("click \"Start SIP\"")
        offerings.click("Start SIP")

        ComposeHost.withLottieServer { url ->
            var ended = false
            val claim = render { ClaimRewardLottieScreen(null, ClaimRewardState(ClaimRewardData(url, "You won 10 mg gold")), { ended = true }, it, 0) }
            claim.awaitUntil { claim.nodes().any { it.kind == "Canvas" } }
            claim.settle(500)
            show("ClaimRewardLottieScreen (half way)", claim)
            claim.settle(700)
            show("ClaimRewardLottieScreen (ended: $ended)", claim)
        }

        show("WithdrawalMapScreen", render {
            WithdrawalMapScreen(null, WithdrawalMapState(false, listOf(WithdrawalMapRow("Daily savings", "₹1,200"), WithdrawalMapRow("Round-offs", "₹340"))), log, it, 0)
        })
        show("PauseSavingsSheetContent", render {
            PauseSavingsSheetContent(o.b, PauseSavingsBsData(listOf("Your savings stay safe", "Resume any time"),
                listOf("Pause for 7 days", "Pause for 14 days", "Pause for 30 days")), log, it, 0)
        })
    }
}
