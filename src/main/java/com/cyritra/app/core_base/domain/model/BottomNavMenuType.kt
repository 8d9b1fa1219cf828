/*
 * Seven bottom navigation constants, with INVALID set apart from the six named menus.
 */
package com.cyritra.app.core_base.domain.model

enum class BottomNavMenuType {
    HOME,
    INSTANT_LOAN,
    TRANSACTIONS,
    ACCOUNT,
    JEWELLERY,
    JAR_PAY,
    INVALID
}
