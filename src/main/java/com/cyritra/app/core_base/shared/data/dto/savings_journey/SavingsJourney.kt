package com.cyritra.app.core_base.shared.data.dto.savings_journey

import com.cyritra.app.core_base.shared.data.dto.FieldlessSerializer
import kotlinx.serialization.Serializable

/** Models of the *Companion serializers here; nothing reads a field of them, so they have none. */

private const val PKG = "com.cyritra.app.core_base.shared.data.dto.savings_journey."

@Serializable(with = SavingsJourneySerializer::class) class SavingsJourney
object SavingsJourneySerializer : FieldlessSerializer<SavingsJourney>(PKG + "SavingsJourney", ::SavingsJourney)

@Serializable(with = SavingsJourneyDetailsSerializer::class) class SavingsJourneyDetails
object SavingsJourneyDetailsSerializer : FieldlessSerializer<SavingsJourneyDetails>(PKG + "SavingsJourneyDetails", ::SavingsJourneyDetails)
