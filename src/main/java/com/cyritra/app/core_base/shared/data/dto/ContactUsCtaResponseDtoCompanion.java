/*
 * Returns the static ContactUsCtaResponseSerializer.INSTANCE as its KSerializer; note that the
 * serializer's name lacks the Dto part of this companion's name.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ContactUsCtaResponseDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return ContactUsCtaResponseSerializer.INSTANCE;
   }
}
