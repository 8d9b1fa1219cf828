/*
 * Provides the kotlinx.serialization KSerializer by handing back the static
 * MultipleDetailDtoSerializer.INSTANCE field without building one.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class MultipleDetailDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return MultipleDetailDtoSerializer.INSTANCE;
   }
}
