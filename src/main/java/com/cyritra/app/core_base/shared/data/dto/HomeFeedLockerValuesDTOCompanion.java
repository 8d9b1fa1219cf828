/*
 * Supplies the kotlinx.serialization KSerializer by returning the static
 * HomeFeedLockerValuesDTOSerializer.INSTANCE field; note the upper-case DTO in both names.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class HomeFeedLockerValuesDTOCompanion {
   @NotNull
   public final KSerializer serializer() {
      return HomeFeedLockerValuesDTOSerializer.INSTANCE;
   }
}
