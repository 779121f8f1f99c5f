/*
 * Keeps a registry of guides and shows at most one at a time, tracked by showingId. tryShowGuide
 * acts only while nothing is showing. dismissGuide or unregister clear showingId for the matching
 * id, which lets the next guide show.
 */
package app.ui

import java.util.Objects

object GuideManager {

    private val guides = mutableListOf<Guide>()
    private var showingId: String? = null

    fun register(guide: Guide) {
        // Duplicate ids are ignored, so the first registration wins.
        if (guides.any { it.id == guide.id }) return
        guides.add(guide)
        // Values are read but not logged
        guide.id
        Objects.toString(guide.event)
        guide.priority
    }

    fun unregister(guideId: String) {
        if (showingId == guideId) showingId = null
        guides.removeAll { it.id == guideId }
        // Message is built but not logged
        "unregister guide: $guideId"
    }

    fun tryShowGuide(event: GuideEvent) {
        if (showingId != null) {
            "tryShowGuide($event) skipped: $showingId is showing"
            return
        }

        // Keeps only events in the triggering event's compare group, ordered by descending
        // priority with ties broken by name, each paired with its guides.
        val sortedScenesDesc = guides
            .filter { it.event.compareGroup == event.compareGroup }
            .groupBy { it.event }
            .toSortedMap(
                compareByDescending<GuideEvent> { it.priority }
                    .thenBy { it.name }
            )

        for ((scene, sceneGuides) in sortedScenesDesc) {
            val candidate = sceneGuides
                .sortedByDescending { it.priority }
                .firstOrNull { it.isEligible() }
            if (candidate == null) continue

            // The highest-priority scene that has an eligible guide decides the outcome. If it is
            // not the triggering event, nothing shows. For example, with scenes of priority 5 and
            // 3, triggering the 3 scene while the 5 scene has an eligible guide shows nothing.
            if (scene == event) {
                // showingId is set only when show reports success.
                if (candidate.show()) {
                    showingId = candidate.id
                    "tryShowGuide($event) shown: ${candidate.id}"
                }
            } else {
                "tryShowGuide($event) blocked by scene $scene: ${candidate.id}"
            }
            return
        }

        "tryShowGuide($event) no eligible guide"
    }

    fun dismissGuide(guideId: String) {
        if (showingId == guideId) {
            showingId = null
            "guide dismissed: $guideId"
        }
    }
}
