/*
 * Six analytics service constants in a plain enum with no fields or methods.
 */
package com.cyritra.app.core_analytics

enum class AnalyticsService {
    CLEVERTAP,
    FIREBASE,
    APPSFLYER,
    PLOT_LINE,
    USEREXPERIOR,
    AMPLITUDE;
}
