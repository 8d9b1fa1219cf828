/*
 * serializer() returns the static NotWinningRewardDetailDtoSerializer.INSTANCE field as the
 * kotlinx.serialization KSerializer, with no construction per call.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NotWinningRewardDetailDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NotWinningRewardDetailDtoSerializer.INSTANCE;
   }
}
