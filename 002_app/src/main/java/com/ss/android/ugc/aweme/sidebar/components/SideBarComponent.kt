/*
 * Builds a tree of sidebar components, each a slot assem whose children are driven by a view-model
 * config and a string-keyed parameter map. When the view is created the component subscribes to
 * its view model, and each config change runs updateChildren. That call detaches children missing
 * from the new list, hands new items to onChildrenAdded, then reorders child views to match the
 * list. Parameters flow downward: pushParams copies a fixed set of keys to one child, while
 * setParamPropagating and setPageVisible can recurse through the whole subtree. Events are logged
 * with the enter, entrance and component fields read from these parameters.
 */
package com.ss.android.ugc.aweme.sidebar.components

import app.ui.AlogUtil
import app.ui.AssemLoader
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemblerScope
import app.ui.ConfigStateGetter
import app.ui.ContactSelectionCallback
import app.ui.EmptyCallback
import app.ui.EventLogger2
import app.ui.IdentityFunctionA7
import app.ui.ScenePredicate
import app.ui.SectionItem3
import app.ui.SideBarComponentRegistry
import app.ui.SideBarConfigHolder
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.metric.IDeviceInfoService

import android.view.View
import android.view.ViewGroup

import kotlin.math.min

/**
 * 侧边栏二级Component 基类
 * @param <T> 一级Section
 */
abstract class SideBarComponent<T : SectionItem3> : UISlotAssem() {
    /**
     * Per-instance parameters read by getParam and written by putParam; the map is cleared in
     * onDestroy, so values read after destruction come back null.
     */
    val componentParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Resolved lazily through AssemVMLazy, and bindLazy registers the lazy against the owner
     * producer; getConfig and the subscription in onViewCreated both go through this instance.
     */
    val vm: SideBarComponentVM by run {
        val vmClass = SideBarComponentVM::class
        val ownerProducer = AssemViewModelFactory.ownerProducerOf(this, vmClass)
        AssemVMLazy(
            ownerProducer,
            { vmClass.java.name },
            EmptyCallback(),
            AssemViewModelFactory.storeProducerOf(this),
            AssemViewModelFactory.factoryProducerOf(this),
            { this },
            IdentityFunctionA7.INSTANCE,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            ContactSelectionCallback(this)
        ).also { AssemViewModelFactory.bindLazy(this, ownerProducer, it) }
    }

    fun getConfig(): T? {
        // Returns null when the held item is not a T; the outer cast expects state_2 to be a
        // SideBarConfigHolder.
        return (vm.state_2 as SideBarConfigHolder).data.item as? T
    }

    /**
     * With propagateToChildren true, the same key and value are written on this component and then
     * on every descendant that is a SideBarComponent, depth first; children of other types are
     * skipped along with their subtrees.
     */
    open fun setParamPropagating(value: Any?, key: String, propagateToChildren: Boolean) {
        putParam(value, key)
        if (propagateToChildren) {
            children?.forEach { child ->
                (child as? SideBarComponent<*>)?.setParamPropagating(value, key, propagateToChildren)
            }
        }
    }

    open fun pushParams(child: SideBarComponent<*>, data: SectionItem3?) {
        val deviceInfoService = pluggableSpi(IDeviceInfoService::class.java)
        // The screen size level shifted right by one equals one only for levels 2 and 3, so level
        // 2 gives true, level 4 gives false, and a missing service counts as level 0 and gives
        // false.
        child.setParamPropagating((deviceInfoService?.getScreenSizeLevel() ?: 0) shr 1 == 1, "is_small_screen", false)
        child.setParamPropagating(getConfig(), "parent_config", false)
        // These keys are copied even when null, so a child's earlier value for them is
        // overwritten.
        child.setParamPropagating(getParam<Any>("enter_from"), "enter_from", false)
        child.setParamPropagating(getParam<Any>("enter_method"), "enter_method", false)
        child.setParamPropagating(getParam<Any>("entrance_id"), "entrance_id", false)
        child.setParamPropagating(getParam<Any>("sidebar_scene"), "sidebar_scene", false)
        child.setParamPropagating(getParam<Any>("page_visible"), "page_visible", false)
        // Unlike the keys above, these three are copied only when set, leaving any value the child
        // already holds in place.
        getParam<Any>("is_coldlaunch")?.let { value ->
        child.setParamPropagating(value, "is_coldlaunch", false)
}
        getParam<Any>("is_first_feed_show")?.let { value ->
        child.setParamPropagating(value, "is_first_feed_show", false)
}
        getParam<Any>("root_vm")?.let { value ->
        child.setParamPropagating(value, "root_vm", false)
        }
    }


    fun sendEvent(eventName: String, additionalParams: Map<String, Any?>) {
        val standardParams = buildEventParams()

        // Additional params are written after the standard ones, so a shared key such as
        // enter_from takes the caller's value; values become strings and null stays null.
        val finalParams = standardParams.toMutableMap<String, String?>().apply {
            additionalParams.forEach { (key, value) ->
                put(key, value?.toString())
            }
        }

        EventLogger2.log(eventName, finalParams)
    }

    fun buildEventParams(): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("enter_from", getParam<String>("enter_from"))
            put("enter_method", getParam<String>("enter_method"))

            // 获取配置组件标识
            val componentField = getConfig()?.getId()
            put("component_field", componentField)

            val entranceIdParam = getParam<String>("entrance_id")
            put("entrance_id", entranceIdParam)
        }
    }

    override fun onViewCreated(contentView: View) {
        // 观察配置数据，视图创建后第一时间触发
        AssemSubscriber.selectSubscribe(this, vm, ConfigStateGetter.INSTANCE, null) { data ->
            updateChildren(getConfig(), data.children)
        }
    }

    open fun onBindView(view: View, data: T?) {}

    open fun onChildrenAdded(data: T?, addList: List<SectionItem3>) {}

    open fun updateChildren(data: T?, newList: List<SectionItem3>) {
        // A child is removed when it has a tag and that tag matches no id in newList; untagged
        // children are always kept.
        val childrenNeedRemove = children?.filter {
            it.assemTagInternal != null && it.assemTagInternal !in newList.map { item -> item.getId() }
        } ?: emptyList()
        AlogUtil.logD("""
            component: ${data?.getId()}.
            start removing children, remove list: ${childrenNeedRemove.map { it.assemTagInternal }}.
        """)
        childrenNeedRemove.forEach { child ->
            AssemLoader.detach(this, child::class, child.assemTagInternal)
            (contentView as? ViewGroup)?.let {
                // Besides detaching the assem, the child's view is removed from this component's
                // content view.
                ViewUtils.removeChild((child as? UIAssem)?.LJJIZ(), it)
            }
        }
        val childrenNeedAdd = newList.filter {
            // Items whose id already tags a child are not re-added; only new ids reach
            // onChildrenAdded.
            it.getId() !in (children?.map { child -> child.assemTagInternal } ?: emptyList())
        }
        AlogUtil.logD("""
            component: ${data?.getId()}.
            start adding children, add list: ${childrenNeedAdd.map { it.getId() }}.
        """)
        // Called on every update, even when the add list is empty.
        onChildrenAdded(data, childrenNeedAdd)
        // 重新按新顺序插入所有子组件
        newList.forEachIndexed { index, childData ->
            insertChildView(index, childData)
        }
    }

    open fun insertChildView(index: Int, childData: SectionItem3) {
        val currentChildren = children
        val id = childData.getId()
        val group = contentView as? ViewGroup ?: return
        val childAssem = currentChildren?.firstOrNull { it.assemTagInternal == id }
        // If the child or its view is not in the group, indexOfChild gives -1 and nothing is
        // moved.
        val childIndex = group.indexOfChild((childAssem as? UIAssem)?.LJJIZ())
        if (childIndex >= 0) {
            val existingView = (contentView as? ViewGroup)?.getChildAt(childIndex)
            // 如果当前位置不匹配，移动视图
            if (childIndex != index) {
                (contentView as? ViewGroup)?.let {
                    ViewUtils.removeViewAt(childIndex, it)
                }
                // The count is read after the removal, so the clamp keeps the insert index in
                // range; for example, with four children a view at 3 moving to 1 is removed,
                // leaving 3, and is reinserted at 1.
                val childCount = (contentView as? ViewGroup)?.childCount ?: 0
                (contentView as? ViewGroup)?.addView(existingView, min(index, childCount))
            }
        }
    }

    /**
     * Recurses through SideBarComponent descendants like setParamPropagating with propagation on,
     * but through this overridable method.
     */
    open fun setPageVisible(visible: Boolean) {
        putParam(visible, "page_visible")
        children?.forEach { child ->
            (child as? SideBarComponent<*>)?.setPageVisible(visible)
        }
    }

    fun attachComponent(
        assembler: Assembler,
        childData: SectionItem3?,
        configAssembler: AssemblerScope.() -> Unit
    ) {
        // Returns without attaching when the item has no type or its type has no registered
        // component class.
        val type = childData?.getType() ?: return
        val childComponentClass = SideBarComponentRegistry.components.value[type] ?: return

        assembler.K53(this) {
            // The child is tagged with the item id, which is the value updateChildren compares
            // against newList ids.
            attach(childComponentClass, childData.getId(), configAssembler)
        }
    }

    fun <R> getParam(key: String): R? {
        // The map holds Any?, and R is whatever the caller expects, so it must match what was
        // stored under the key.
        return componentParams[key] as R?
    }

    //返回是否是special scene
    fun isSpecialScene() : Boolean {
        // Reads the sidebar_scene parameter, which is null until it is set.
        return ScenePredicate.isSpecialScene(getParam<String>("sidebar_scene"))
    }

    fun putParam(value: Any?, key: String) {
        componentParams[key] = value
    }

    override fun onDestroy() {
        super.onDestroy()
        componentParams.clear()
    }
}
