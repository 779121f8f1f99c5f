/*
 * Builds a sidebar section whose children are laid out as a single column of cells with no
 * horizontal container padding, using its own layout resource. bindViews parses the section UI
 * data, publishes the config's event parameters and attaches the component list to the first
 * child. onChildrenAdded fixes the spacing and container padding and creates each child in its own
 * FrameLayout. pushParams forwards those settings, the shared parameters and the section index to
 * every child. The load-start timestamp is refreshed whenever the page becomes visible and
 * whenever the subscribed config state changes.
 */
package com.ss.android.ugc.aweme.sidebar.components.section

import X.ConfigStateGetterC
import X.DeferredTaskQueue
import X.DimenUtils
import X.DpConverter
import X.JsonUtils
import X.LifecycleBinder
import X.MapUtils
import X.SectionItem
import X.SpacingConfig
import X.SubscribeHelper
import X.ViewClickWrapper
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.sidebar.components.SideBarComponent
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponent
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponentUiData
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentUiData
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import online.lihon.tiktok.R

/**
 * 带有cell的sectionComponent
 */
class SideBarStandardCellSectionComponent : SideBarSectionComponent() {

    var sectionUiData: SideBarSectionComponentUiData? = null
    var sectionConfig: SideBarSectionComponentConfig? = null
    var listConfig: SpacingConfig? = null
    var containerConfig: ViewClickWrapper? = null

    override val layoutId: Int
        get() = R.layout.cgd

    override fun pushParams(childComponent: SideBarComponent<*>, childConfig: SectionItem?) {
        super.pushParams(childComponent, childConfig)
        // Before onChildrenAdded has run, both configs are still null when pushed to a child.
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
        // The child gets 0 when the root config or its sections are missing, or when no section id
        // matches and indexOfFirst returns -1.
        childComponent.setParamPropagating(
            param = (rootComponentConfig?.sections?.indexOfFirst { it.sectionId == sectionId }
                ?.takeIf { it >= 0 } ?: 0),
            paramKey = "section_index",
            isBroadcast = false
        )
    }

    override fun bindViews(view: View?, config: SideBarSectionComponentConfig?) {
        val uiData = config?.sectionUiData?.let {
            JsonUtils.fromJson(it, SideBarSectionComponentUiData::class.java)
        }
        sectionUiData = uiData
        sectionConfig = config
        // Falls back to an empty map when the config or its params holder is absent, so
        // common_event_params is always set to a map here.
        val param = config?.paramsHolder?.value ?: MapUtils.emptyMap()
        setParamPropagating(param, "common_event_params", false)
        config?.run {
            // An empty child list gets one placeholder "side_bar_list" child to carry the item
            // list. A null list is skipped.
            if (children?.isEmpty() == true) {
                children = mutableListOf(
                    SideBarComponentUiData(null, "side_bar_list", "", null, null, null)
                )
            }
            children?.let { ListProtector.get(it, 0) as SectionItem? }?.setExtra(JsonObject().apply {
                add("item_list", uiData?.componentList)
            })
        }
        DeferredTaskQueue.post(pendingTask)
    }

    override fun onChildrenAdded(target: SectionItem?, sortedChildren: List<SectionItem>) {
        // Fixed settings for every section of this kind: zero left and right container padding,
        // one span, and 2 dp and 0 dp spacing values. They are set before any child is created
        // below.
        containerConfig = ViewClickWrapper { container: View ->
            container.setPadding(0, container.paddingTop, 0, container.paddingBottom)
        }
        listConfig = SpacingConfig(
            1,
            DimenUtils.roundToInt(DpConverter.dpToPx(2)),
            DimenUtils.roundToInt(DpConverter.dpToPx(0)),
            true
        )
        // Each child is hosted in a full-width, wrap-height FrameLayout with a generated id and
        // appended to contentView when that is a ViewGroup.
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
            // Child creation waits until this component reaches the created state.
            LifecycleBinder.runWhenCreated(this) {
                createChildComponent(child, itemView)
            }
        }
    }

    /**
     * Posted from bindViews. When it runs, it stores an empty map under common_event_params
     * through putParam.
     */
    val pendingTask: () -> Unit = {
        putParam(MapUtils.emptyMap(), "common_event_params")
    }

    override fun setPageVisible(visible: Boolean) {
        // On becoming visible, this section and every child component are given one shared
        // timestamp before super runs.
        if (visible) {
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
        // Removes a still-queued pendingTask so it cannot run after destruction.
        DeferredTaskQueue.remove(pendingTask)
    }

    override fun onViewCreated(view: View) {
        // Each change of the config state selected by ConfigStateGetterC stamps a fresh load-start
        // timestamp on this section.
        SubscribeHelper.selectSubscribe(
            this,
            sideBarViewModel(),
            ConfigStateGetterC.INSTANCE,
            null,
            { _: Any?, _: Any? ->
                putParam(System.currentTimeMillis(), "section_load_start_timestamp")
            },
            6
        )
        super.onViewCreated(view)
    }
}
