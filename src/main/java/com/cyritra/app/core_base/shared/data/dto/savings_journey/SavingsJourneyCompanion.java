/*
 * Returns the SavingsJourneySerializer.INSTANCE singleton as a kotlinx.serialization KSerializer,
 * so every call hands back that same object.
 */
package com.cyritra.app.core_base.shared.data.dto.savings_journey;

import org.jetbrains.annotations.NotNull;

public final class SavingsJourneyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SavingsJourneySerializer.INSTANCE;
    }
}
