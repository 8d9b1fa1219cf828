package com.cyritra.app.core_base.domain.model.withdrawal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Nothing in the project gives these two models a field, so they have none; the serializers are
// what WithdrawalSerializerCompanion and WithdrawalSerializerCompanionTwo hand out.

@Serializable
class Withdrawal

@Serializable
class WithdrawalTwo

object WithdrawalSerializer : KSerializer<Withdrawal> by Withdrawal.serializer()

object WithdrawalSerializerTwo : KSerializer<WithdrawalTwo> by WithdrawalTwo.serializer()
