/*
 * Hands kotlinx.serialization the static UserRewardDtoSerializer.INSTANCE field as its KSerializer
 * rather than a new serializer.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UserRewardDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return UserRewardDtoSerializer.INSTANCE;
   }
}
