/*
 * Holds the prefill and recommendation jobs of one composer session so both can be cancelled
 * together, skipping either job when it is absent.
 */
package app.ui

import kotlinx.coroutines.Deferred

data class Session(
    val prefill: Deferred<CanvasInput?>?,
    val recommendations: Deferred<RecommendationResult?>?,
) {
    fun cancelJobs() {
        prefill?.cancel()
        recommendations?.cancel()
    }
}
