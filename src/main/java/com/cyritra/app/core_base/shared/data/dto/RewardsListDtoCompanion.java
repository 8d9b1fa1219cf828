/*
 * Provides the kotlinx.serialization KSerializer by returning the static
 * RewardsListDtoSerializer.INSTANCE field with no construction per call.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RewardsListDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return RewardsListDtoSerializer.INSTANCE;
   }
}
