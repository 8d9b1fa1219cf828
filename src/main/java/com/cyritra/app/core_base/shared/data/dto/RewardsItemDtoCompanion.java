/*
 * serializer() hands out the static RewardsItemDtoSerializer.INSTANCE as a kotlinx.serialization
 * KSerializer instead of building one.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RewardsItemDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return RewardsItemDtoSerializer.INSTANCE;
   }
}
