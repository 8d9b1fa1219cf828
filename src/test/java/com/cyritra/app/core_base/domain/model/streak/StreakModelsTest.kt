@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import com.cyritra.app.core_base.domain.model.saving_goal.GoalsResponse
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardDataSerializer
import com.cyritra.app.core_base.domain.model.throughParcel
import com.cyritra.app.core_base.domain.model.withdrawal.Withdrawal
import com.cyritra.app.core_base.domain.model.withdrawal.WithdrawalSerializerCompanion
import com.cyritra.app.core_base.domain.model.withdrawal.WithdrawalSerializerCompanionTwo
import com.cyritra.app.core_base.domain.model.withdrawal.WithdrawalTwo
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreakModelsTest {

    private fun <T> roundTrip(serializer: KSerializer<T>, json: String): T {
        val value = Json.decodeFromString(serializer, json)
        assertEquals(json, Json.encodeToString(serializer, value))
        return value
    }

    private val streakJson = """{"headerCard":{"iconUrl":"h.png","title":"Streak","amount":"10","volume":"3","cta":{"text":"See","deeplink":"app://streak","iconUrl":"i","textColor":"#fff"}},""" +
        """"startCard":{"title":"Start","subTitle":"Save daily","scratchCard":{"iconUrl":"s.png","subTitle":{"iconUrl":"g","text":"Win gold"},"cta":{"text":"Scratch"}},"cta":{"deeplink":"app://start"}},""" +
        """"progressCard":{"streakActive":true,"streakCompleted":false,"title":"Day 2","desc":"d","streaksHeader":{"startIconUrl":"f","title":"Streak","endIcon":{"deeplink":"app://info","url":"u"}},"imageUrl":"img","claimDay":2,""" +
        """"streakSteps":[{"step":1,"day":"Mon","currentDay":false,"claimDay":true,"stepStatus":"COMPLETED","claimView":{"claimResponseType":"SCRATCH_CARD",""" +
        """"scratchCardView":{"header":"You won","title":"Gold","subTitle":{"text":"0.1 g"},"backgroundColor":"#000","expiry":{"text":"2 days"}},"futureView":{"iconUrl":"f","primaryText":"Soon"},""" +
        """"savingsView":{"startIconUrl":"a","text":"Saved","endIconUrl":"b"},"investView":{"header":{"text":"Ends in","timer":60000},"title":"Invest","cta":{"text":"Go"}}},"headerIconUrl":"hi"},{"step":2}],""" +
        """"cta":{"deeplink":"app://claim","image":"c.png","text":"Claim"},"brokenClaimView":{"title":"Broken","claims":[{"title":"Day 1","description":"d","iconUrl":"c"}],""" +
        """"streaksHeader":{"startIconUrl":"s","text":"Ends","timer":"10:00"}},"megaRewardCoupons":[{"header":"Mega","expiryTime":1700000000000,"active":true,"cta":{"text":"Use"}}]},""" +
        """"cta":{"text":"Start streak","deeplink":"app://go"}}"""

    @Test
    fun streakWidgetGoesThroughJsonAndParcel() {
        val streak = roundTrip(StreaksDataSerializer, streakJson)
        val progress = streak.progressCard!!
        val view = progress.streakSteps!!.first().claimView!!
        assertEquals(StepView.ClaimResponseType.SCRATCH_CARD to 60000L, view.claimResponseType to view.investView?.header?.timer)
        assertEquals("Win gold" to "10:00", streak.startCard?.scratchCard?.subTitle?.text to progress.brokenClaimView?.streaksHeader?.timer)
        assertEquals(Claim("Day 1", "d", "c"), progress.brokenClaimView?.claims?.single())
        assertEquals(streak, throughParcel(streak, StreaksData.CREATOR))
        assertEquals(StreaksData(), throughParcel(StreaksData(), StreaksData.CREATOR))
    }

    @Test
    fun claimRewardDetailsGoThroughJsonAndTheirPagesThroughParcel() {
        val claimed = roundTrip(
            ClaimRewardDetailsResponseSerializer,
            """{"rewardPage":{"title":"Won","cta":{"text":"OK","deeplink":"d"}},"megaRewardPage":{"title":"Mega","cta":{"text":"Open"},"lockedImage":"l","unlockedImage":"u",""" +
                """"rewardCoupons":[{"header":"H","desc":"D","imageUrl":"i","iconUrl":"c","expiryTime":5,"deeplink":"dl","active":false}],"backgroundImage":"bg"},"rewardQuantum":10,"claimDay":3}"""
        )
        assertEquals(ClaimRewardDetailsResponse.Cta("OK", "d"), claimed.rewardPage?.cta)
        assertEquals(5L, claimed.megaRewardPage?.rewardCoupons?.single()?.expiryTime)
        assertEquals(claimed.rewardPage, throughParcel(claimed.rewardPage!!, ClaimRewardDetailsResponse.RewardPage.CREATOR))
        assertEquals(claimed.megaRewardPage, throughParcel(claimed.megaRewardPage!!, ClaimRewardDetailsResponse.MegaRewardPage.CREATOR))
        val empty = ClaimRewardDetailsResponse.MegaRewardPage(rewardCoupons = emptyList())
        assertEquals(empty, throughParcel(empty, ClaimRewardDetailsResponse.MegaRewardPage.CREATOR))
    }

    @Test
    fun savingsGoalCardAndGoalsGoThroughJsonAndParcel() {
        val card = roundTrip(
            SavingsGoalCardDataSerializer,
            """{"lottie":{"type":"LOTTIE","url":"l.json"},"goals":[{"dashboardIcon":{"type":"IMAGE","url":"i.png"},"description":"For a bike","goal":"50000","title":"Bike"}],""" +
                """"cta":{"text":"Add goal","deeplink":"app://goal"},"backgroundImage":{"url":"bg"},"percentageAchieved":40,"progressBarVisible":true}"""
        )
        assertEquals(SavingsGoalCardData.Infographic.MediaType.IMAGE, card.goals?.single()?.dashboardIcon?.type)
        assertEquals(card, throughParcel(card, SavingsGoalCardData.CREATOR))
        assertEquals(SavingsGoalCardData(), throughParcel(SavingsGoalCardData(), SavingsGoalCardData.CREATOR))

        val goal = roundTrip(GoalsResponse.serializer(), """{"headerIcons":[{"type":"IMAGE","url":"a"}],"headerText":"Pick","goalIcon":{"url":"g"},"goal":"Bike","selected":true}""")
        assertEquals(goal, throughParcel(goal, parcelableCreator<GoalsResponse>()))
    }

    @Test
    fun withdrawalCompanionsHandOutTheirSerializers() {
        @Suppress("UNCHECKED_CAST")
        val first = WithdrawalSerializerCompanion().serializer() as KSerializer<Withdrawal>
        @Suppress("UNCHECKED_CAST")
        val second = WithdrawalSerializerCompanionTwo().serializer() as KSerializer<WithdrawalTwo>
        assertEquals("{}", Json.encodeToString(first, Json.decodeFromString(first, "{}")))
        assertEquals(WithdrawalTwo::class, Json.decodeFromString(second, "{}")::class)
    }

    @Test
    fun absentKeysNullsAndUnknownNames() {
        assertEquals(StreaksData(), Json.decodeFromString(StreaksDataSerializer, "{}"))
        assertEquals("""{"iconUrl":null,"primaryText":null}""", Json { encodeDefaults = true }.encodeToString(FutureViewSerializer, StepView.FutureView()))
        assertEquals(Step(step = 1), Json { ignoreUnknownKeys = true }.decodeFromString(StepSerializer, """{"step":1,"later":true}"""))
        assertThrows(SerializationException::class.java) { Json.decodeFromString(StepSerializer, """{"step":1,"later":true}""") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(StepSerializer, """{"stepStatus":"LOST"}""") }
    }
}
