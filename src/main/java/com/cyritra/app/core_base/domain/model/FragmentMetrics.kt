package com.cyritra.app.core_base.domain.model

/**
 * One screen's performance figures as MetricsManager keeps them: the lifecycle times BaseFragment
 * records (epoch milliseconds) and the measured durations and memory use.
 */
data class FragmentMetrics(
    val fragmentName: String,
    var createdAt: Double? = null,
    var inflatedAt: Double? = null,
    var viewCreatedAt: Double? = null,
    var resumedAt: Double? = null,
    var destroyViewAt: Double? = null,
    var loadTimeMs: Double? = null,
    var renderTimeMs: Double? = null,
    var interactiveTimeMs: Double? = null,
    var scrollTimeMs: Double? = null,
    var memoryUsage: Double? = null,
)
