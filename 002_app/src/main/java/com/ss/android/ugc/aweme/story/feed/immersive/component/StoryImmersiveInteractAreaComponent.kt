/*
 * Picks the priority plan that drives the story interact area and fills in missing container
 * matches in that plan. It then attaches the plan as this component's data provider and binds the
 * assem tree. Every other callback forwards a lifecycle or paging event to the child assems that
 * implement AreaListener. Each forwarder looks up the supervisor again on every call, so when
 * AssemDispatcher finds none, the event is dropped without error.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import app.ui.AreaListener
import app.ui.AreaListeners
import app.ui.AssemDispatcher
import app.ui.AssemUtils
import app.ui.ComponentDataProviders
import app.ui.ContainerKeyMap
import app.ui.ComponentPlanBuilder
import app.ui.PriorityDataProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryImmersiveInteractAreaComponent : BaseCellContentComponent() {

    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        val dataProvider = PriorityDataProvider("DETAIL_STORY")
        val containerKey = "top_story_container"
        val componentKey = "top_story_center_row_one_container_title"
        // If this returns null, the condition below is false and the default plan is used.
        val priorityData = dataProvider.getPriorityData()
        val globalComponentMap = priorityData?.globalComponentMap
        // Fall back to the default plan unless the story plan has all required containers
        val priorityDataProvider = if (
            (priorityData?.containerMap?.containsKey(containerKey) ?: false) && globalComponentMap?.containsKey(
                componentKey
            ) ?: false && globalComponentMap?.containsKey("top_story_left_container_avatar") ?: false
        ) {
            // This is chosen only when all three key lookups succeed; a null map counts as a
            // missing key through the ?: false fallback.
            dataProvider
        } else {
            // This is the default plan provider taken from ComponentPlanBuilder.
            ComponentPlanBuilder.priorityIds.value
        }
        // The matching runs on whichever provider was chosen, and it is skipped if that provider
        // yields no data.
        priorityDataProvider.getPriorityData()?.let { data ->
            val originKeys = ContainerKeyMap.keys
            // This inverts keyMap so that each listed key maps back to its group key; for example,
            // {"A" to ["x","y"]} becomes {"x":"A","y":"A"}. A key listed under two groups keeps
            // the group seen last.
            val containerMap = mutableMapOf<String, String>()
            ContainerKeyMap.keyMap.forEach { (key, value) ->
                value.forEach {
                    containerMap[it] = key
                }
            }
            data.containerMap?.entries?.forEach { entry ->
                if (entry.value.matchedContainerKey.isEmpty()) {
                    if (containerMap.containsKey(entry.key)) {
                        entry.value.matchedContainerKey = containerMap[entry.key] ?: ""
                    }
                }
            }
        }
        // The chosen provider is attached before AssemUtils.bind runs for this component.
        ComponentDataProviders.setDataProvider(this, priorityDataProvider)
        AssemUtils.bind(this, null) { }
    }

    override fun onStart4() {
        // Only assems that implement AreaListener receive the event, in the order the supervisor
        // lists them.
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onStart4()
        }
    }

    override fun onShowTopArea() {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            // The top-area and item-changed events go through the AreaListeners helper instead of
            // a direct listener call.
            AreaListeners.onShowTopArea(it)
        }
    }

    override fun onStop5() {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onStop5()
        }
    }

    override fun onPageScrollStart(globalItemIndex: Int) {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            // The global item index is passed through unchanged, as it is in the other paging
            // forwarders.
            it.onPageScrollStart(globalItemIndex)
        }
    }

    override fun onPageScrollEnd(globalItemIndex: Int) {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onPageScrollEnd(globalItemIndex)
        }
    }

    override fun onItemChanged(globalItemIndex: Int, aweme: Aweme?) {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            AreaListeners.onItemChanged(it, globalItemIndex, aweme)
        }
    }

    override fun onItemBound(globalItemIndex: Int, aweme: Aweme?) {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onItemBound(globalItemIndex, aweme)
        }
    }

    override fun onPageSelected(globalItemIndex: Int) {
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onPageSelected(globalItemIndex)
        }
    }

    override fun onDestroyView() {
        // This forwards teardown of the view to each listening child assem.
        AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
            it.onDestroyView()
        }
    }
}
