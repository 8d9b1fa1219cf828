/*
 * Built like WithdrawalSerializerCompanion, but serializer() returns
 * WithdrawalSerializerTwo.INSTANCE, so the two companions hand out different serializers.
 */
package com.cyritra.app.core_base.domain.model.withdrawal;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class WithdrawalSerializerCompanionTwo {
   @NotNull
   public final KSerializer serializer() {
      return WithdrawalSerializerTwo.INSTANCE;
   }
}
