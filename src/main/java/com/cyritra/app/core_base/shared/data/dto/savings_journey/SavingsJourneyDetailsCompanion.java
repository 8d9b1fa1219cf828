/*
 * Returns the SavingsJourneyDetailsSerializer.INSTANCE singleton as a KSerializer, so each call
 * hands back that same object.
 */
package com.cyritra.app.core_base.shared.data.dto.savings_journey;

import org.jetbrains.annotations.NotNull;

public final class SavingsJourneyDetailsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SavingsJourneyDetailsSerializer.INSTANCE;
    }
}
