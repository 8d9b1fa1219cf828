/*
 * serializer() returns the static CardDtoSerializer.INSTANCE, so callers get that existing
 * kotlinx.serialization KSerializer rather than a new one.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CardDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return CardDtoSerializer.INSTANCE;
   }
}
