package com.inmobi.media

class LandingPageState(val isInAppBrowser: Boolean, val landingScheme: String, val isCCTEnabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingPageState) return false
        if (isInAppBrowser != other.isInAppBrowser) return false
        if (landingScheme != other.landingScheme) return false
        return isCCTEnabled == other.isCCTEnabled
    }

    /**
     * Uses the same three fields that equals compares, so equal states hash alike. For example,
     * (true, s, true) gives 962 + 31 * s.hashCode().
     */
    override fun hashCode(): Int {
        var result: Int = if (isInAppBrowser) 1 else 0
        result = 31 * result + landingScheme.hashCode()
        result = 31 * result + (if (isCCTEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LandingPageState(isInAppBrowser=$isInAppBrowser, landingScheme=$landingScheme, isCCTEnabled=$isCCTEnabled)"
    }
}
