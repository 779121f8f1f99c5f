/*
 * Applies a freshly loaded set of voice-effect groups to a VoiceChangeCategoryView once its load
 * finishes. Incoming groups are appended to a list owned by this callback, then split two ways.
 * The panel's filteredEffects keeps every effect of every group, while categoryEffects and the
 * adapter get only the effects that filterPredicate does not reject. Along the way it swaps the
 * loading indicators back and rebuilds the tabs if their count changed. It may also copy a tab
 * name onto the selected effect, and finally posts a runnable to the view pager with the ordered
 * groups and onResult.
 */
package app.ui

import runnables.CategoryPostRunnable
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS472S0200000_20_I1

class CategoryLoadCallback(
    private val effectGroups: ArrayList<List<Effect>>,
    private val panel: VoiceChangeCategoryView,
    private val filterSpec: FilterSpec,
    private val selectedEffect: Effect?,
    private val filterPredicate: (Effect, FilterSpec) -> Boolean,
    private val onResult: (List<List<Effect>>) -> Unit
) : Function3<Collection<List<Effect>>?, Any?, Any?, Unit> {

    override fun invoke(
        newGroups: Collection<List<Effect>>?,
        closedCategory: Any?,
        first: Any?
    ) {
        // A null result leaves effectGroups as it was; requestCategories passes in a new empty
        // list, so on a first load this is the whole data set.
        if (newGroups != null) effectGroups.addAll(newGroups)

        // Only empty groups: hand the result to the empty-state handler
        val freshList = effectGroups
        // A result counts as empty both when there are no groups and when every group has no
        // effects, e.g. [[], []].
        val isEmpty = freshList.isEmpty() || freshList.all { it.isEmpty() }
        if (isEmpty) {
            panel.creationVmLazy.handleEmptyResult(AwS472S0200000_20_I1(panel, effectGroups, 3))
        } else {
            // Clearing loaded means the next requestCategories call re-filters the held groups
            // instead of fetching again.
            panel.loaded = false
        }

        // Both lists are rebuilt with one entry per group, in group order, so index i refers to
        // the same category in ordered, filteredEffects and the tabs.
        val ordered = ArrayList<MutableList<Effect>>()
        panel.filteredEffects.clear()
        effectGroups.forEachIndexed { i, rows ->
            ordered.add(arrayListOf())
            panel.filteredEffects.add(arrayListOf())
            for (item in rows) {
                if (!filterPredicate(item, filterSpec)) {
                    // Example: for group [a, b, c] where the predicate is true only for b, ordered
                    // gets [a, c] while filteredEffects gets [a, b, c]; index i exists because it
                    // was added just above.
                    ListProtector.get(ordered, i).add(item)
                }
                ListProtector.get(panel.filteredEffects, i).add(item)
            }
        }

        // Reverses the indicator state set by requestCategories before loading: the progress group
        // comes back and the dual-ball loader is hidden.
        ViewUtils.applyVisibility(panel.progressView, View.VISIBLE)
        ViewUtils.changeVisibility(panel.dualBallView, View.GONE)
        panel.categoryEffects.clear()
        panel.categoryEffects.addAll(ordered)

        // Tabs are added only when their count differs from the group count; each tab is appended
        // at the end, and only the first tab added to an empty layout gets true as the last
        // argument.
        if (panel.tabLayout.getTabCount() != ordered.size) {
            val tabs = panel.tabLayout
            for (group in ordered) {
                // The title is the tab name of the first effect in the group that has one; a group
                // with no named effect gives a null title.
                val title = group.find { eff -> StringUtils4.hasText(EffectStore2.getTabName(eff)) }
                    ?.let { eff -> EffectStore2.getTabName(eff) }
                val tab = panel.tabLayout.newTab()
                tab.setTitle(title)
                tabs.addTab(tab, tabs.tabs.size, tabs.tabs.isEmpty())
            }
        }

        // Give the selected effect the tab name of its matching entry if it has none yet
        outerLoop@ for (idx in ordered) {
            for (eff in idx) {
                val tabName = EffectStore2.getTabName(eff)
                if (eff.getEffectId() == selectedEffect?.getEffectId()) {
                    val selectedTabName = EffectStore2.getTabName(selectedEffect)
                    if (selectedTabName != null && selectedTabName.isNotEmpty()) {
                        continue
                    }
                    EffectStore2.setTabName(selectedEffect, tabName, null, null)
                    break@outerLoop
                }
            }
        }

        panel.tabLayout.setBackground(null)
        val adapter = panel.adapter
        // The adapter gets its own outer list holding the same group lists as ordered.
        adapter.effectRows = ArrayList(ordered)
        adapter.filterSpec = filterSpec
        adapter.selectedEffect = selectedEffect
        panel.adapter.notifyDataSetChanged()

        // onResult is not called directly; it is handed, with ordered, to a runnable queued on the
        // view pager's message queue.
        HandlerHook.viewPost(panel.viewPager, CategoryPostRunnable(ordered, onResult, 12))
    }
}
