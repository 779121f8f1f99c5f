/*
 * Re-applies the current filter to groups the panel already holds, without fetching anything. It
 * runs as a Runnable posted by requestCategories once a load has completed. It rebuilds
 * categoryEffects and all tabs from the panel's unfiltered filteredEffects, updates the adapter,
 * and queues a CategoryDoneRunnable with onResult. Errors during the scan go to CrashGuard and are
 * rethrown only when it does not handle them.
 */
package app.ui

import runnables.CategoryDoneRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CategoryRequestTask(
    private val panel: VoiceChangeCategoryView,
    private val filterPredicate: (Effect, FilterSpec) -> Boolean,
    private val filterSpec: FilterSpec,
    private val selectedEffect: Effect?,
    private val onResult: (List<List<Effect>>) -> Unit
) : Runnable {

    /**
     * Reads filteredEffects, which holds the unfiltered groups, so a looser filter can bring back
     * effects that an earlier filter hid.
     */
    private fun scan() {
        val filtered = arrayListOf<MutableList<Effect>>()
        panel.filteredEffects.forEachIndexed { i, rows ->
            val kept = arrayListOf<Effect>()
            filtered.add(kept)
            for (item in rows) {
                if (!filterPredicate(item, filterSpec)) {
                    // Index i refers to the list added to filtered just above, so each kept effect
                    // lands in the group it came from.
                    ListProtector.get(filtered, i).add(item)
                }
            }
        }

        panel.categoryEffects.clear()
        panel.categoryEffects.addAll(filtered)
        // Unlike the load callback, every tab is removed and re-added here, so tab titles always
        // follow the newly filtered groups, one tab per group including empty ones.
        panel.tabLayout.removeAllTabs()
        val tabs = panel.tabLayout
        for (chunk in panel.categoryEffects) {
            val title = chunk.find { eff -> StringUtils4.hasText(EffectStore2.getTabName(eff)) }
                ?.let { eff -> EffectStore2.getTabName(eff) }
            val tab = panel.tabLayout.newTab()
            tab.setTitle(title)
            tabs.addTab(tab, tabs.tabs.size, tabs.tabs.isEmpty())
        }

        // Give the selected effect the tab name of its matching entry if it has none yet
        outerLoop@ for (idx in panel.categoryEffects) {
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

        val adapter = panel.adapter
        // The adapter gets a fresh outer list over the same group lists held in categoryEffects.
        adapter.effectRows = ArrayList(panel.categoryEffects)
        adapter.filterSpec = filterSpec
        adapter.selectedEffect = selectedEffect
        panel.adapter.notifyDataSetChanged()
        HandlerHook.viewPost(panel.viewPager, CategoryDoneRunnable(onResult, panel, 30))
    }

    override fun run() {
        TraceSection.begin("AEVoiceChangeCategoryView@2176.requestData\$1")
        try {
            scan()
        } catch (e: Throwable) {
            // A Throwable is swallowed when CrashGuard.handle returns true and rethrown otherwise.
            if (!CrashGuard.handle(e)) {
                throw e
            }
        }
        TraceSection.end("AEVoiceChangeCategoryView@2176.requestData\$1")
    }
}
