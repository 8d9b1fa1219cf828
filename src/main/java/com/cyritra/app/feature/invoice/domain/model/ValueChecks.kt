package com.cyritra.app.feature.invoice.domain.model

import com.cyritra.app.core_base.shared.data.dto.KycFeatureFlowType
import java.io.InputStream
import java.io.OutputStream

object ValueChecks {
    /** Copies the rest of [input] into [output]; returns the number of bytes copied. */
    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** Whether screens of [flowType] leave the host's toolbar out: the lending flow shows its own. */
    fun shouldHideToolbar(flowType: KycFeatureFlowType): Boolean = flowType.isLending()

    /** The flow named [name]; UNKNOWN for null or a name no flow has. */
    fun toKycFeatureFlowType(name: String?): KycFeatureFlowType =
        KycFeatureFlowType.entries.firstOrNull { it.name == name } ?: KycFeatureFlowType.UNKNOWN
}

/** This value, false when null. */
fun Boolean?.orFalse(): Boolean = this ?: false

fun KycFeatureFlowType.isLending(): Boolean = this == KycFeatureFlowType.LENDING

fun KycFeatureFlowType.isP2p(): Boolean = this == KycFeatureFlowType.P2P
