/*
 * Supplies a kotlinx.serialization KSerializer by returning the static
 * WithdrawalSerializer.INSTANCE field rather than building a serializer on each call.
 */
package com.cyritra.app.core_base.domain.model.withdrawal;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class WithdrawalSerializerCompanion {
   @NotNull
   public final KSerializer serializer() {
      return WithdrawalSerializer.INSTANCE;
   }
}
