/*
 * Four view choices, where GM_ND_RS and RS_ND_GM combine the first two names in opposite orders.
 */
package com.cyritra.app.core_base.domain.model

enum class GoldBalanceViewType{
    ONLY_RS,
    ONLY_GM,
    GM_ND_RS,
    RS_ND_GM
}
