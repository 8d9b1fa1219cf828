package com.cyritra.app.core_base.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.card_library.Infographic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writes [value], reads it back with [creator] and checks that every byte written was read. */
internal fun <T : Parcelable> throughParcel(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    try {
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { assertEquals("unread bytes", parcel.dataSize(), parcel.dataPosition()) }
    } finally {
        parcel.recycle()
    }
}

@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    @Test
    fun savingsGoalHeaderReadsBackWhatItWrites() {
        val full = SavingsGoalResponse.HeaderDataResponse(
            "Goals", Infographic(Infographic.MediaType.LOTTIE, "l"),
            listOf(SavingsGoalCtaResponse("Set", "d"), SavingsGoalCtaResponse()), "body", "sub"
        )
        assertEquals(full, throughParcel(full, SavingsGoalResponse.HeaderDataResponse.CREATOR))
        val empty = SavingsGoalResponse.HeaderDataResponse(categoryTitle = "Goals", list = emptyList())
        assertEquals(empty, throughParcel(empty, SavingsGoalResponse.HeaderDataResponse.CREATOR))
    }
}
