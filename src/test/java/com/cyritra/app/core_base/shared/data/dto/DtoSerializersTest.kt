package com.cyritra.app.core_base.shared.data.dto

import android.os.Parcel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class DtoSerializersTest {
    private fun <T> roundTrip(serializer: KSerializer<*>, json: String, format: Json = Json): T {
        val value = format.decodeFromString(serializer as KSerializer<T>, json)
        assertEquals(json, format.encodeToString(serializer, value))
        return value
    }

    @Test
    fun companionsDecodeAndEncodeTheirModels() {
        val values: HomeFeedLockerValuesDTO = roundTrip(
            HomeFeedLockerValuesDTOCompanion().serializer(),
            """{"firstTransactionWidgetBanner":{},"shouldShowExpandedElderlyBanner":true,""" +
                """"homeFeedLockerElderlyBanners":[{},null],"homeFeedLockerMapVariantBanner":{}}""",
        )
        assertEquals(true, values.shouldShowExpandedElderlyBanner)
        assertEquals(null, values.homeFeedLockerElderlyBanners!![1])
        assertEquals(null, values.homeFeedLockerElderlyBannerPostPaymentScreens)

        val drawer: FirstTransactionWidgetBanner.Drawer = roundTrip(
            FirstTransactionWidgetBannerDrawerDtoCompanion().serializer(),
            """{"title":"Gold","cta":{"deeplink":"app://buy"},"savingOptions":[10,null]}""",
        )
        assertEquals(FirstTransactionWidgetBanner.Cta(text = null, deeplink = "app://buy"), drawer.cta)
        assertEquals(listOf(10, null), drawer.savingOptions)

        val contact: ContactUsCtaResponse = roundTrip(ContactUsCtaResponseDtoCompanion().serializer(), """{"text":"Call","icon":"i"}""")
        assertEquals(ContactUsCtaResponse(text = "Call", icon = "i"), contact)
        val totals: TotalsDetail = roundTrip(TotalsDetailDtoCompanion().serializer(), """{"text":"Total","amount":"10","period":"month"}""")
        assertEquals("month", totals.period)
        assertTrue(roundTrip<Any>(CardDtoCompanion().serializer(), "{}") is CardDto)
    }

    @Test
    fun missingRequiredAndUnknownKeysAreRejected() {
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(TotalsDetailSerializer, """{"text":"Total","period":"month"}""")
        }
        // A model without fields skips unknown keys only where the format ignores them.
        val card = CardDtoCompanion().serializer() as KSerializer<CardDto>
        assertTrue(Json { ignoreUnknownKeys = true }.decodeFromString(card, """{"id":1,"tags":["a"]}""") is CardDto)
        assertThrows(SerializationException::class.java) { Json.decodeFromString(card, """{"id":1}""") }
    }

    @Test
    fun ctaWritesToAParcelThatItsCreatorReads() {
        val cta = FirstTransactionWidgetBanner.Cta(text = "Buy", deeplink = null)
        val parcel = Parcel.obtain()
        cta.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(cta, FirstTransactionWidgetBanner.Cta.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
