/*
 * Builds android-app deep-link URI strings for two in-app destinations by joining fixed prefixes
 * with path segments.
 */
package com.cyritra.app.core_base.util;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkBuilder {
    public static String buildBuyGoldPaymentOptionUrl(String buyGoldPaymentOptionData, String flowContext) {
        Intrinsics.checkNotNullParameter(buyGoldPaymentOptionData, "buyGoldPaymentOptionData");
        Intrinsics.checkNotNullParameter(flowContext, "flowContext");
        return new StringBuilder("android-app://com.cyritra.app/buyGoldPaymentOption/").append(buyGoldPaymentOptionData)
                .append('/').append(flowContext).toString();
    }

    public static String buildPostSetupDetailsUrl() {
        // fromScreen keeps its default, "DEFAULT".
        return "android-app://com.cyritra.app/postSetupDetails/" + "DEFAULT";
    }

}
