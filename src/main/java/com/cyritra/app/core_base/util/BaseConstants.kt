package com.cyritra.app.core_base.util

object BaseConstants {

    /** Gold SIP variants; GoldSipVariantSwitchMap maps them to switch cases. */
    enum class GoldSipVariant {
        SIP_V1,
        SIP_V2,
        SIP_V2_NARRATIVE,
    }

    /** Whether a Daily Savings subscription is made new or an existing one changed. */
    enum class SavingsSubscriptionSetupType {
        SETUP,
        UPDATE,
    }
}
