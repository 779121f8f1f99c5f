/*
 * Builds a sidebar section that lays its children out either as a three-column box grid or as a
 * single-column row list, chosen by the section type. bindViews parses the section UI data and
 * hands its component list to the first child. onChildrenAdded then works out spacing and padding
 * for the chosen layout and creates one child per item, each in its own FrameLayout. pushParams
 * forwards that spacing, the shared event parameters and the section's index to each child. A
 * load-start timestamp is stamped once per visible period, and a delayed revisit guide runnable is
 * scheduled for one specific section, with flags that stop it being queued twice.
 */
package com.ss.android.ugc.aweme.sidebar.components.section

import X.ConfigStateGetterB
import X.DeferredTaskQueue
import X.DimenUtils
import X.DpConverter
import X.JsonUtils
import X.LifecycleBinder
import X.RevisitEduJob
import X.SectionItem
import X.SpacingConfig
import X.SubscribeHelper
import X.ViewClickWrapper
import X.ViewUtils
import Y.RevisitEduRunnable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.sidebar.components.SideBarComponent
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponent
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponentUiData
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentUiData
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig

/**
 * 列表样式的sectionComponent，支持盒子布局和行布局。
 */
class SideBarListSectionComponent : SideBarSectionComponent() {

    var sectionConfig: SideBarSectionComponentConfig? = null
    var sectionUiData: SideBarSectionComponentUiData? = null
    var listConfig: SpacingConfig? = null
    var containerConfig: ViewClickWrapper? = null
    /**
     * True once pendingTask has stamped the load-start timestamp. setPageVisible(true) and the
     * config-state subscription clear it, so the next run of pendingTask stamps again.
     */
    var sectionLoadStarted: Boolean = false
    var revisitEduShown: Boolean = false
    var revisitEduTask: RevisitEduJob? = null
    /**
     * Set when the revisit guide runnable is posted, so that bindViews and setParamPropagating
     * never both post it. All revisit fields are reset when the guide param becomes non-true and
     * in onDestroy.
     */
    var revisitEduScheduled: Boolean = false
    var revisitEduRetryCount: Int = 0

    override fun pushParams(childComponent: SideBarComponent<*>, childConfig: SectionItem?) {
        super.pushParams(childComponent, childConfig)
        // listConfig and containerConfig are only set in onChildrenAdded, so a child pushed before
        // that receives null for both.
        childComponent.setParamPropagating(listConfig, "list_config", false)
        childComponent.setParamPropagating(containerConfig, "container_config", false)
        childComponent.setParamPropagating(
            param = config,
            paramKey = "parent_config",
            isBroadcast = false
        )
        childComponent.setParamPropagating(
            param = getParam("common_event_params"),
            paramKey = "common_event_params",
            isBroadcast = false
        )
        childComponent.setParamPropagating(
            param = getParam("section_load_start_timestamp"),
            paramKey = "section_load_start_timestamp",
            isBroadcast = false
        )
        val rootComponentConfig: SideBarRootComponentConfig? = getParam("parent_config")
        val sectionId = sectionConfig?.sectionId ?: config?.sectionId
        // The index is this section's position in the root config's sections. The child gets 0 if
        // the root config or its list is missing, or if no section matches and indexOfFirst
        // returns -1.
        childComponent.setParamPropagating(
            param = (rootComponentConfig?.sections?.indexOfFirst { it.sectionId == sectionId }
                ?.takeIf { it >= 0 } ?: 0),
            paramKey = "section_index",
            isBroadcast = false
        )
    }

    override fun bindViews(view: View?, config: SideBarSectionComponentConfig?) {
        super.bindViews(view, config)
        val uiData = config?.sectionUiData?.let {
            JsonUtils.fromJson(it, SideBarSectionComponentUiData::class.java)
        }
        sectionUiData = uiData
        sectionConfig = config
        config?.run {
            // An empty child list gets one placeholder "side_bar_list" child so the item list
            // below has a target. A null list is left untouched and no item list is attached.
            if (children?.isEmpty() == true) {
                children = mutableListOf(
                    SideBarComponentUiData(null, "side_bar_list", "", null, null, null)
                )
            }
            children?.let { ListProtector.get(it, 0) as SectionItem? }?.setExtra(JsonObject().apply {
                add("item_list", uiData?.componentList)
            })
        }
        // Queues pendingTask, which stamps the load-start timestamp only if no stamp has been
        // taken since the last reset.
        DeferredTaskQueue.post(pendingTask)
        // The guide is scheduled only when shouldShowRevisitEdu holds and it has been neither
        // shown nor queued. The runnable is posted on contentView with a 200 ms delay.
        if (shouldShowRevisitEdu() && !revisitEduShown && !revisitEduScheduled) {
            revisitEduScheduled = true
            revisitEduRetryCount = 0
            HandlerHook.viewPostDelay(contentView, RevisitEduRunnable(this), 200L)
        }
    }

    fun shouldShowRevisitEdu(): Boolean {
        // Prefers the config saved in bindViews and falls back to the base config if bindViews has
        // not run yet.
        val currentConfig = sectionConfig ?: config
        return getParam<Any?>("revisit_edu_show_guide") == true &&
            currentConfig?.sectionId == "tiktok_minis" &&
            currentConfig?.sectionType == "sidebar_box_list"
    }

    override fun setParamPropagating(param: Any?, paramKey: String, isBroadcast: Boolean) {
        super.setParamPropagating(param, paramKey, isBroadcast)
        if (paramKey == "revisit_edu_show_guide") {
            // Any value other than true, null included, cancels a pending guide job and clears
            // every guide flag, so a later true can schedule it again.
            if (param != true) {
                revisitEduShown = false
                revisitEduTask?.cancel(null)
                revisitEduTask = null
                revisitEduScheduled = false
                revisitEduRetryCount = 0
            } else if (shouldShowRevisitEdu() && !revisitEduShown && !revisitEduScheduled) {
                revisitEduScheduled = true
                revisitEduRetryCount = 0
                HandlerHook.viewPostDelay(contentView, RevisitEduRunnable(this), 200L)
            }
        }
    }

    override fun onChildrenAdded(target: SectionItem?, sortedChildren: List<SectionItem>) {
        val targetConfig = target as SideBarSectionComponentConfig?
        val isSmallScreen = getParam<Any?>("is_small_screen") == true
        val sectionType = targetConfig?.sectionType
        when (sectionType) {
            "sidebar_box_list" -> {
                // Example with a 1080 px screen, taking 24, 54 and 8 dp as 72, 162 and 24 px:
                // totalWidth 918, contentWidth 918−144=774, innerWidth 774−144=630, containerW
                // (630−3·162)/2=72.
                val totalWidth = (context?.resources?.displayMetrics?.widthPixels ?: 0) * 0.85f
                val totalEdgePaddingL: Int
                val totalEdgePaddingR: Int
                if (!isSmallScreen) {
                    totalEdgePaddingL = DimenUtils.roundToInt(DpConverter.dpToPx(24))
                    totalEdgePaddingR = DimenUtils.roundToInt(DpConverter.dpToPx(24))
                } else {
                    totalEdgePaddingL = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                    totalEdgePaddingR = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                }
                val contentWidth = totalWidth - totalEdgePaddingL * 2
                val innerWidth = contentWidth - totalEdgePaddingR * 2
                val itemSize = DimenUtils.roundToInt(DpConverter.dpToPx(54))
                val gapCount = 2f
                val containerW = (innerWidth - itemSize * 3) / gapCount
                // Shrink the item padding one dp at a time until the spacing between items is no longer negative.
                var splitIndex = 8
                var itemPadding = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                var betweenPadding: Float
                while (true) {
                    // With the example numbers, betweenPadding is 72−2·24=24, which is not
                    // negative, so the loop stops at splitIndex 8. Otherwise it retries with one
                    // dp less and gives up at 0 even if the gap is still negative.
                    betweenPadding = containerW - itemPadding * 2
                    if (!(betweenPadding < 0f) || splitIndex <= 0) {
                        break
                    }
                    splitIndex--
                    itemPadding = DimenUtils.roundToInt(DpConverter.dpToPx(splitIndex))
                }
                // Example: (774 − (162+2·24)·3 − 2·24)/2 = (774−630−48)/2 = 48 px of horizontal
                // padding on each side of the container.
                val containerMaxPadding = (contentWidth -
                    (itemSize + DimenUtils.roundToInt(DpConverter.dpToPx(splitIndex)) * 2) * 3 -
                    gapCount * betweenPadding) / gapCount
                val spanCount = 3
                val listPaddingBottom = DimenUtils.roundToInt(DpConverter.dpToPx(20))

                // The lambda captures the computed padding and applies it to whichever container
                // the child passes in, keeping that container's top and bottom padding.
                containerConfig = ViewClickWrapper { container: View ->
                    val horizontalPadding = containerMaxPadding.toInt()
                    container.setPadding(
                        horizontalPadding,
                        container.paddingTop,
                        horizontalPadding,
                        container.paddingBottom
                    )
                }
                listConfig = SpacingConfig(spanCount, listPaddingBottom, betweenPadding.toInt(), false)
            }
            "sidebar_row_list" -> {
                val leftPadding = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                val itemPadding = DimenUtils.roundToInt(DpConverter.dpToPx(0))
                // The row list keeps the container's side and top padding and sets only a bottom
                // padding of 8 dp on small screens or 12 dp otherwise.
                containerConfig = ViewClickWrapper { container: View ->
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        DimenUtils.roundToInt(DpConverter.dpToPx(if (isSmallScreen) 8 else 12))
                    )
                }
                listConfig = SpacingConfig(1, leftPadding, itemPadding, false)
            }
            else -> {
                DimenUtils.roundToInt(DpConverter.dpToPx(0))
                DimenUtils.roundToInt(DpConverter.dpToPx(0))
            }
        }


        // Each child gets its own full-width, wrap-height FrameLayout with a fresh view id,
        // appended to contentView if contentView is a ViewGroup. The child component is created
        // only once this component reaches the created state.
        sortedChildren.forEach { child ->
            val itemView = context?.let { ctx ->
                FrameLayout(ctx).apply {
                    ViewUtils.setLayoutParams(
                        this,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    id = View.generateViewId()
                }
            }
            (contentView as? ViewGroup)?.addView(itemView)
            LifecycleBinder.runWhenCreated(this) {
                createChildComponent(child, itemView)
            }
        }
    }

    /**
     * Runs from DeferredTaskQueue after bindViews. It stamps the timestamp once and ignores later
     * runs until sectionLoadStarted is cleared.
     */
    val pendingTask: () -> Unit = {
        if (!sectionLoadStarted) {
            sectionLoadStarted = true
            putParam(System.currentTimeMillis(), "section_load_start_timestamp")
        }
    }

    override fun setPageVisible(visible: Boolean) {
        // On becoming visible, this section and each child component receive the same timestamp
        // before super runs. Clearing sectionLoadStarted lets a later pendingTask stamp again.
        if (visible) {
            sectionLoadStarted = false
            val timeStamp = System.currentTimeMillis()
            putParam(timeStamp, "section_load_start_timestamp")
            children?.forEach {
                (it as? SideBarComponent<*>)?.putParam(
                    timeStamp,
                    "section_load_start_timestamp"
                )
            }
        }
        super.setPageVisible(visible)
    }

    override fun onDestroy() {
        super.onDestroy()
        revisitEduTask?.cancel(null)
        revisitEduTask = null
        revisitEduScheduled = false
        revisitEduRetryCount = 0
        // Removes pendingTask so a queued run cannot touch this component after it is destroyed.
        DeferredTaskQueue.remove(pendingTask)
    }

    override fun onViewCreated(view: View) {
        // Any change in the selected config state clears sectionLoadStarted, so the next
        // pendingTask run records a new load-start time.
        SubscribeHelper.selectSubscribe(
            this,
            sideBarViewModel(),
            ConfigStateGetterB.INSTANCE,
            null,
            { _: Any?, _: Any? ->
                sectionLoadStarted = false
            },
            6
        )
        super.onViewCreated(view)
    }

    companion object {
        @JvmStatic
        fun findRecyclerView(root: View?): RecyclerView? {
            if (root is RecyclerView) {
                return root
            }
            if (root is ViewGroup) {
                for (index in 0 until root.childCount) {
                    findRecyclerView(root.getChildAt(index))?.let { return it }
                }
            }
            return null
        }
    }
}
