/*
 * Returns the static CreatePaymentResponseDtoSerializer.INSTANCE field as the
 * kotlinx.serialization KSerializer, so no new serializer is built per call.
 */
package com.cyritra.app.core_base.shared.data.dto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CreatePaymentResponseDtoCompanion {
   @NotNull
   public final KSerializer serializer() {
      return CreatePaymentResponseDtoSerializer.INSTANCE;
   }
}
