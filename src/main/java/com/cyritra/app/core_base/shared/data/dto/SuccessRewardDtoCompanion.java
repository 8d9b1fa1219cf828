/*
 * serializer() returns the static SuccessRewardDtoSerializer.INSTANCE as a kotlinx.serialization
 * KSerializer instead of constructing one.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SuccessRewardDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return SuccessRewardDtoSerializer.INSTANCE;
   }
}
