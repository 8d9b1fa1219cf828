/*
 * Two infographic kinds, IMAGE and LOTTIE, and the trailing comma adds no third constant.
 */
package com.cyritra.app.core_base.domain.model

enum class GoldTrendHomeScreenTabInfographicType{
    IMAGE,
    LOTTIE,
}
