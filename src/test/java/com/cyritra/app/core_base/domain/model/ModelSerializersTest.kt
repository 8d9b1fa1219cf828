package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.card_library.Infographic
import com.cyritra.app.core_base.domain.model.payments.TitleSerializer
import com.cyritra.app.core_base.domain.model.payments.TxnStatusSection
import com.cyritra.app.core_base.domain.model.payments.TxnStatusSectionSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelSerializersTest {

    private fun <T> roundTrip(serializer: KSerializer<T>, json: String): T {
        val value = Json.decodeFromString(serializer, json)
        assertEquals(json, Json.encodeToString(serializer, value))
        return value
    }

    @Test
    fun everySerializerDecodesItsJsonAndEncodesItBack() {
        val pan = """{"panNo":"ABCDE1234F","firstName":"A","lastName":"B","dob":null,"jarVerifiedPAN":true,"requestedAt":null,"status":"VERIFIED","resentOTPInSeconds":null,"validityInSeconds":null,"verifiedAt":1}"""
        roundTrip(ButtonDetailsSerializer, """{"deeplink":"app://go","iconLink":null,"text":"Go"}""")
        roundTrip(FaqListSerializer, """{"faqsList":[{"faqs":[{"answer":"A","question":"Q","type":"t"}],"type":"gold"}]}""")
        roundTrip(GenericFaqListSerializer, """{"genericFAQs":[{"question":"Q","answer":"A","isExpanded":true},{"question":"Q2","answer":"A2"}]}""")
        roundTrip(GoldSipPreCancellationCTADataSerializer, """{"text":"Stop","actionType":"CANCEL_SAVINGS"}""")
        roundTrip(IconBackgroundTextComponentSerializer, """{"iconUrl":"i","bgColor":"#fff","text":"t"}""")
        roundTrip(ResumeSnackBarResponseSerializer, """{"title":"Resume","subTitle":"s"}""")
        roundTrip(MultiMediaBannerDataResponseSerializer, """{"multiMediaBannerType":"VIDEO","assetUrl":["u1","u2"]}""")
        roundTrip(SpinCouponMetadataSerializer, """{"message":"m","couponName":"c","title":null,"titleTextList":["a"],"personalisedJackpotScreenTitle":null,"description":"d","validity":86400,"textColor":"#000","containerBgColor":null,"strokeColor":null}""")
        roundTrip(SpinsJackpotPersonalisedScreenDetailsSerializer, """{"assetUrl":"a","secondaryImage":"s"}""")
        roundTrip(SpinInternalBrandCouponInfo.serializer(), """{"title":{"text":"Loan","textColor":null},"subtitle":null,"imageUrl":null,"description":null,"startBgColor":null,"endBgColor":null,"primaryBtnCta":{"text":"Claim"},"tertiaryBtnCta":null}""")
        roundTrip(GoldTrendHomeScreenTab.serializer(), """{"pillTitle":[{"text":"+2%","color":"#0f0"}],"infographic":{"type":"LOTTIE","url":"l"}}""")
        roundTrip(TitleSerializer, """{"color":"#0f0","text":"Paid","type":"SUCCESS"}""")
        roundTrip(TxnStatusSectionSerializer, """{"invoiceAvailable":true,"invoiceButton":{"text":"Invoice"},"retryButtonEnabled":"false","roundOffCount":2,"title":{"color":"#0f0","text":"Paid","type":"SUCCESS"},"txnRoutine":[{"title":{"color":"#000","text":"Debited","type":"STEP"},"status":"DONE"}]}""")

        val info = roundTrip(InfoDialogData.serializer(), """{"header":"How","icon":null,"workFlowPages":[{"icon":"i","title":"Save","description":"d"}]}""")
        assertEquals(InfoItem("i", "Save", "d"), info.workFlowPages.single())
        val kyc = roundTrip(KycProgressSerializer, """{"AADHAAR":{"status":"VERIFIED"},"EMAIL":null,"PAN":$pan,"SELFIE":{"status":"PENDING"}}""")
        assertEquals(listOf("VERIFIED", "ABCDE1234F", "PENDING"), listOf(kyc.aadhaar?.status, kyc.pan?.panNo, kyc.selfie?.status))
        val strings = roundTrip(LocalisedStringsRespSerializer, """{"header":{"title":"H"},"body":{"options":["a","b"]},"footer":{"desc":"F"},"error":{"desc":"E"}}""")
        assertEquals(listOf("H", "F", "E"), listOf(strings.localisedHeader?.title, strings.localisedFooter?.desc, strings.localisedError?.description))
        val narrative = roundTrip(UpdateDsGoalNarrativeCardDataSerializer, """{"title":"T","infographicList":[{"text":"x","assetUrl":"u"}],"cta":{"ctaText":"Go"}}""")
        assertEquals(UpdateDsNarrativeCardInfographic("x", "u"), narrative.infographicList?.single())
        val user = roundTrip(UserResponseDataSerializer, """{"accessToken":"a","refreshToken":"r","user":{"id":"7"},"authType":null,"hasOtherActiveSessions":false,"numberOfDaysOfSms":30,"tokenExpiryTime":3600}""")
        assertEquals(listOf<Any?>("a", "7", 30, 3600L), listOf(user.accessToken, user.user.id, user.numberOfDaysOfSms, user.tokenExpiryTime))

        val goal = roundTrip(SavingsGoalResponseSerializer, """{"headerData":{"categoryTitle":"Goals","info":{"type":"LOTTIE","url":"l"},"list":[{"text":"Set","deeplink":"d"}]},"goalData":{"title":"Pick","backgroundImage":{"url":"b"},"goals":[{"goal":"Bike","selected":true}],"cta":{"text":"Next"},"customGoalCta":{"deeplink":"c"}},"goalExists":false,"existingGoal":"Car","warningMessage":"w","transitionData":{"icon":{"type":"IMAGE"},"title":"Done","userIcons":["a"]}}""")
        assertEquals("Bike", goal.goalData?.goals?.single()?.goal)
        assertEquals(Infographic(Infographic.MediaType.IMAGE), goal.transitionData?.infographic)
        assertEquals("c", goal.goalData?.customGoalCta?.deeplink)
    }

    @Test
    fun optionalKeysMayBeLeftOutButRequiredOnesMayNot() {
        assertEquals(SavingsGoalResponse(), Json.decodeFromString(SavingsGoalResponseSerializer, "{}"))
        assertEquals(TxnStatusSection(), Json.decodeFromString(TxnStatusSectionSerializer, "{}"))
        assertEquals(null, Json.decodeFromString(UserResponseDataSerializer, """{"accessToken":"a","refreshToken":"r","user":{},"authType":null,"hasOtherActiveSessions":null,"numberOfDaysOfSms":null}""").tokenExpiryTime)
        val missing: List<Pair<KSerializer<*>, String>> = listOf(
            ButtonDetailsSerializer to """{"deeplink":null,"text":null}""",
            FaqDataSerializer to """{"faqs":[]}""",
            FaqListSerializer to "{}",
            GenericFaqListSerializer to "{}",
            GenericFaqItemSerializer to """{"question":"Q"}""",
            KycProgressSerializer to """{"AADHAAR":null,"EMAIL":null,"PAN":null}""",
            MultiMediaBannerDataResponseSerializer to """{"assetUrl":[]}""",
            SpinCouponMetadataSerializer to """{"message":"m"}""",
            SpinLoanOfferInfoTitleSerializer to """{"text":"t"}""",
            TitleSerializer to """{"color":"c","text":"t"}""",
            UserResponseDataSerializer to """{"accessToken":"a","refreshToken":"r","user":{},"authType":null,"hasOtherActiveSessions":null}""",
        )
        missing.forEach { (serializer, json) -> assertThrows(json, MissingFieldException::class.java) { Json.decodeFromString(serializer, json) } }
    }

    @Test
    fun nullsAreWrittenOnlyWhereTheKeyIsRequired() {
        assertEquals("""{"deeplink":null,"iconLink":null,"text":null}""", Json.encodeToString(ButtonDetailsSerializer, ButtonDetails(null, null, null)))
        assertEquals("{}", Json.encodeToString(SavingsGoalResponseSerializer, SavingsGoalResponse()))
        assertEquals(
            """{"headerData":null,"goalData":null,"goalExists":null,"existingGoal":null,"warningMessage":null,"transitionData":null}""",
            Json { encodeDefaults = true }.encodeToString(SavingsGoalResponseSerializer, SavingsGoalResponse())
        )
    }

    @Test
    fun unknownKeysAndEnumNamesFailUnlessIgnored() {
        assertThrows(SerializationException::class.java) { Json.decodeFromString(TxnStatusSectionSerializer, """{"extra":1}""") }
        assertEquals(TxnStatusSection(roundOffCount = 1), Json { ignoreUnknownKeys = true }.decodeFromString(TxnStatusSectionSerializer, """{"extra":1,"roundOffCount":1}"""))
        assertThrows(SerializationException::class.java) { Json.decodeFromString(TransitionDataResponseSerializer, """{"icon":{"type":"VIDEO"}}""") }
    }

    @Test
    fun splashScreenDataPicksItsVariant() {
        fun data(variant: String?) = Json.decodeFromString<SplashScreenData>("""{"splashScreenVariant":${variant?.let { "\"$it\"" }}}""")
        assertEquals(SplashScreenVariant.LOTTIE to false, data("LOTTIE").let { it.splashScreenVariantEnum to it.isNoSplashScreen() })
        assertEquals(SplashScreenVariant.NO_SPLASH_TRUST_MARKER to true, data("NO_SPLASH_TRUST_MARKER").let { it.splashScreenVariantEnum to it.isNoSplashScreen() })
        assertEquals(SplashScreenVariant.NO_SPLASH to true, data(null).let { it.splashScreenVariantEnum to it.isNoSplashScreen() })
        // An unknown name falls back to NO_SPLASH, yet the raw check does not count it as no-splash.
        assertEquals(SplashScreenVariant.NO_SPLASH to false, data("FANCY").let { it.splashScreenVariantEnum to it.isNoSplashScreen() })
    }
}
