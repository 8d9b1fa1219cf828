package com.paytm.pgsdk;

final class ConcatHelper {
    private ConcatHelper() {
    }

    /** Appends first and second to builder and returns the whole text. */
    static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
