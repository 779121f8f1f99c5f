/*
 * Runs an aggregated entrance's tap sequence. When it has children and can expand, the lead
 * progress springs to 96 and each child's reveal springs to 1, staggered by index. The caller then
 * suspends for 180 ms. If isExpanded() then reports false, it clears expandedLatch, and expandable
 * entries spring the lead back to 68 and every child reveal back to 0. Animations run as
 * coroutines launched in the receiver scope, so they continue after the 180 ms pause. Indexing
 * childRevealProgress by items.indices needs it to be at least as long as items.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.entranceTapHandler(
    hasChildren: Boolean,
    isExpandable: Boolean,
    items: List<EntranceItem>,
    isExpanded: () -> Boolean,
    expandLeadProgress: ProgressSource<Float, AnimationValue2>,
    childRevealProgress: List<ProgressSource<Float, AnimationValue2>>,
    expandedLatch: MutableState<Boolean>
) {
    TraceLogger.begin("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1")
    // Both flags are required; otherwise no expand animation runs and the expansion check below
    // happens at once.
    if (hasChildren && isExpandable) {
        launch {
            TraceLogger.begin("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$1")
            expandLeadProgress.animateTo(96.0f, AnimationSpecs.spring(1.0f, 640.0f))
            TraceLogger.end("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$1")
        }
        for (nextInt in items.indices) {
            launch {
                TraceLogger.begin("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$2\$1")
                // Stagger each child's reveal by 40 ms per index.
                delay((nextInt * 40L).toLong())
                // The spring's second argument comes from each item's collapseDistance, so items
                // can settle differently.
                ListProtector.get(childRevealProgress, nextInt).animateTo(1.0f, AnimationSpecs.spring(0.82f, ListProtector.get(items, nextInt).collapseDistance))
                TraceLogger.end("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$2\$1")
            }
        }
        // Gives the expand animations a head start before isExpanded() is read. Children at index
        // 5 or more (5 × 40 = 200 ms) are still in their stagger delay when this pause ends.
        delay(180L)
    }
    if (!isExpanded()) {
        expandedLatch.value = false
        if (hasChildren && isExpandable) {
            launch {
                TraceLogger.begin("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$3")
                expandLeadProgress.animateTo(68.0f, AnimationSpecs.spring(1.0f, 640.0f))
                TraceLogger.end("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$3")
            }
            for (nextInt in items.indices) {
                launch {
                    TraceLogger.begin("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$4\$1")
                    // Collapse has no stagger: every child is launched at once, with a spring
                    // driven by its settledOffset.
                    ListProtector.get(childRevealProgress, nextInt).animateTo(0.0f, AnimationSpecs.spring(0.76f, ListProtector.get(items, nextInt).settledOffset))
                    TraceLogger.end("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1\$4\$1")
                }
            }
        }
    }
    TraceLogger.end("SocialThoughtAggregatedEntranceKt@9dce.SocialThoughtAggregatedEntrance\$onTap\$1\$1\$1")
}
