/*
 * Hosts a vertical list of chat-detail actions inside a UI slot. It resolves an ActionGroup,
 * filters its items down to ActionItemParams or ActionMeta params, and loads their states through
 * ActionGroupViewModel backed by GroupVmStateProviderNew. It then lays out the container, binds a
 * lifecycle callback and subscribes to ActionGroupEventNew. Unlike ChatDetailVerticalAssem, it
 * sets no background on the container and inflates layout cj6.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionGroup
import app.ui.ActionGroupNewListener
import app.ui.ActionGroupEventNew
import app.ui.ActionItemBase
import app.ui.ActionItemParams
import app.ui.ActionMeta
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.FeatureFlags52
import app.ui.GroupVmStateProviderNew
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.LifecycleBinder
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import Y.AObjectS86S0100000_21_I1
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.ActionGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * ActionGroupNew 竖排布局容器 Assem
 */
class ChatDetailVerticalNewAssem : UISlotAssem() {

    /**
     * Holds the config-sourced group after the first successful read; it is unused when configMode
     * is negative.
     */
    @JvmField
    var actionGroup: ActionGroup? = null

    /**
     * Fixed at construction, so each instance uses one group source for its whole life.
     */
    @JvmField
    val configMode: Int = FeatureFlags52.configMode

    // configMode < 0 时 ActionGroup 由懒加载提供，否则从 config 中读取
    @JvmField
    val lazyActionGroup = if (configMode < 0) {
        // Null whenever configMode is zero or more, which is the only case where getActionGroup
        // skips it.
        LazyFactory.create(AwS524S0100000_21_I1(this, 474))
    } else {
        null
    }

    @JvmField
    val container = LazyFactory4.create(AwS524S0100000_21_I1(this, 473))

    val groupVm: ActionGroupViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, ActionGroupViewModel::class),
        DefaultVMScope,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(ActionGroupViewModel::class, 314),
        GroupVmStateProviderNew,
        null,
        true
    )

    @JvmField
    val listener = ActionGroupNewListener(this)

    /**
     * A negative configMode returns the lazy value; otherwise the config param "actionGroup" is
     * read and cached, but only when it is non-null.
     */
    fun getActionGroup(): ActionGroup? {
        if (configMode < 0) {
            return lazyActionGroup!!.value as ActionGroup?
        }
        var group = actionGroup
        if (group == null) {
            group = getConfig().params.get("actionGroup") as ActionGroup?
            actionGroup = group
        }
        return group
    }

    override fun onViewCreated(root: View) {
        // A null group from getActionGroup makes the !! below throw.
        super.onViewCreated(root)

        // 只保留 ActionItemParams 与 ActionMeta 类型的操作项
        val items = getActionGroup()!!.items.filter {
            (it as ActionItemBase).params is ActionItemParams || it.params is ActionMeta
        }
        groupVm.loadItemStates(items)

        // The container from layout cj6 must be a LinearLayout, or the cast fails.
        ViewUtils.setupLayout(container.value as LinearLayout)

        LifecycleBinder.bind(this, AwS555S0100000_21_I1(this, 441))

        // Subscribes only after the filtered items have been handed to the view model.
        SubscribeHelper.selectSubscribe(this, groupVm, ActionGroupEventNew, null, AwS586S0100000_21_I1(this, 97), 6)
    }

    override fun getLayoutId(): Int = R.layout.cj6
}
