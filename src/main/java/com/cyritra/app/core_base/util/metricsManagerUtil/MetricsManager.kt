/*
 * Keeps per-fragment timing and lifecycle metrics in lists. updateMetrics merges an incoming
 * record into the entry in currentMetrics with the same fragment name, changing that entry in
 * place.
 */
package com.cyritra.app.core_base.util.metricsManagerUtil

import com.cyritra.app.core_base.domain.model.FragmentMetrics

class MetricsManager {
    val snapshots = ArrayList<FragmentMetrics>()
    val currentMetrics = ArrayList<FragmentMetrics>()

    val history = ArrayList<FragmentMetrics>()

    fun updateMetrics(updatedMetrics: FragmentMetrics) {
        // The first entry whose fragmentName matches is the only one updated; if there is no
        // match, nothing is added.
        val index = currentMetrics.indexOfFirst { it.fragmentName == updatedMetrics.fragmentName }

        if (index != -1) {
            val existingMetrics = currentMetrics[index]

            // Update metrics only if new value is non-null and non-zero
            updatedMetrics.loadTimeMs?.takeIf { it != 0.0 }?.let {
                existingMetrics.loadTimeMs = it
            }
            updatedMetrics.renderTimeMs?.takeIf { it != 0.0 }?.let {
                existingMetrics.renderTimeMs = it
            }
            updatedMetrics.interactiveTimeMs?.takeIf { it != 0.0 }?.let {
                existingMetrics.interactiveTimeMs = it
            }
            updatedMetrics.scrollTimeMs?.takeIf { it != 0.0 }?.let {
                existingMetrics.scrollTimeMs = it
            }
            updatedMetrics.memoryUsage?.takeIf { it != 0.0 }?.let {
                existingMetrics.memoryUsage = it
            }

            // Lifecycle times, as BaseFragment records them
            updatedMetrics.inflatedAt?.let { existingMetrics.inflatedAt = it }
            updatedMetrics.viewCreatedAt?.let { existingMetrics.viewCreatedAt = it }
            updatedMetrics.resumedAt?.let { existingMetrics.resumedAt = it }
            updatedMetrics.destroyViewAt?.let { existingMetrics.destroyViewAt = it }

            currentMetrics[index] = existingMetrics
        }
    }
}
