/*
 * Builds, once at class load, an int table indexed by GoldSipVariant ordinal that turns each
 * variant into a case number from 1 to 3 for switch statements.
 */
package com.cyritra.app.core_base.util;

public abstract class GoldSipVariantSwitchMap {
    // Maps each GoldSipVariant ordinal to its switch case index
    public static final int[] $SwitchMap$com$jar$app$core_base$util$BaseConstants$GoldSipVariant;

    static {
        // The table is sized by the variant count, so every ordinal has a slot. Variants not
        // assigned below stay 0, which matches none of the cases.
        int[] variantMap = new int[BaseConstants.GoldSipVariant.values().length];
        // If a named constant is absent at run time, the NoSuchFieldError is swallowed and its
        // slot stays 0, so class initialisation does not fail.
        try {
            variantMap[BaseConstants.GoldSipVariant.SIP_V2.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            variantMap[BaseConstants.GoldSipVariant.SIP_V2_NARRATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            variantMap[BaseConstants.GoldSipVariant.SIP_V1.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$jar$app$core_base$util$BaseConstants$GoldSipVariant = variantMap;
    }
}
