/*
 * Removes banner label names from a set according to feature settings, and returns that same set,
 * or a new empty LinkedHashSet when given null. The input set is changed in place.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent

class BottomBannerLabelFilter(
    val component: InteractBottomBannerComponent
) : Function1<MutableSet<String>?, MutableSet<String>> {

    override fun invoke(existing: MutableSet<String>?): MutableSet<String> {
        val componentInstance = this.component

        val result: MutableSet<String>
        // The two branches exclude each other: under variant A only removalIds are dropped, and
        // the hot flag is not read.
        if (FeedSettings.isVariantA()) {
            if (existing != null) {
                existing.removeAll(FilterSettings.removalIds)
            }
        } else {
            val lazy = FilterSettings.hotFlagLazy
            if (lazy.value as Boolean) {
                val hierarchyData = componentInstance.getHierarchyData()
                val feedParams = hierarchyData.feedParams
                // hotHomeRemovals are dropped only on the "homepage_hot" event type; a null
                // feedParams never matches.
                if (feedParams?.eventType == "homepage_hot") {
                    if (existing != null) {
                        existing.removeAll(FilterSettings.hotHomeRemovals)
                    }
                }
            }
        }

        // When ReducedFeedGate is off, "bottom_banner_asr_edit_guide" is also removed. Both
        // branches return the input set or, when it is null, a new empty set.
        if (!ReducedFeedGate.isEnabled()) {
            if (existing != null) {
                existing.remove("bottom_banner_asr_edit_guide")
            }
            result = existing ?: LinkedHashSet()
        } else {
            result = existing ?: LinkedHashSet()
        }

        return result
    }
}
