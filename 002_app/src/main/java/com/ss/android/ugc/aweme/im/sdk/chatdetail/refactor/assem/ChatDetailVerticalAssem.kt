/*
 * Hosts a vertical list of chat-detail actions inside a UI slot. When the view is created, it
 * resolves an ActionGroup and keeps only the items whose params are ActionItemParams or
 * ActionMeta. It passes those items to the shared ActionGroupViewModel so their states load. It
 * then gives the container an 8 dp rounded background, sets up its layout, binds a lifecycle
 * callback and subscribes to ActionGroupEvent on the view model. Whether the group comes from a
 * lazy provider or from the slot config is decided by configMode.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionGroup
import app.ui.ActionGroupListener
import app.ui.ActionGroupEvent
import app.ui.ActionItemBase
import app.ui.ActionItemParams
import app.ui.ActionMeta
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.GroupVmStateProvider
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
 * ActionGroup 竖排布局容器 Assem
 */
class ChatDetailVerticalAssem : UISlotAssem() {

    /**
     * Caches the group read from the slot config; it is only used when configMode is zero or more.
     */
    @JvmField
    var actionGroup: ActionGroup? = null

    /**
     * Read once at construction, so the group source never changes for this instance.
     */
    @JvmField
    val configMode: Int = FeatureFlags52.configMode

    // configMode < 0 时 ActionGroup 由懒加载提供，否则从 config 中读取
    @JvmField
    val lazyActionGroup = if (configMode < 0) {
        // Created only when configMode is negative; otherwise it stays null, and getActionGroup
        // never dereferences it in that case.
        LazyFactory.create(AwS524S0100000_21_I1(this, 472))
    } else {
        null
    }

    @JvmField
    val container = LazyFactory4.create(AwS524S0100000_21_I1(this, 471))

    val groupVm: ActionGroupViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, ActionGroupViewModel::class),
        DefaultVMScope,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(ActionGroupViewModel::class, 313),
        GroupVmStateProvider,
        null,
        true
    )

    @JvmField
    val listener = ActionGroupListener(this)

    /**
     * For a non-negative configMode, reads "actionGroup" from the config params on the first call
     * and caches it; a null result is not cached, so the lookup repeats on later calls.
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
        // getActionGroup must return a non-null group here, or the !! below throws a
        // NullPointerException.
        super.onViewCreated(root)

        // 只保留 ActionItemParams 与 ActionMeta 类型的操作项
        val items = getActionGroup()!!.items.filter {
            (it as ActionItemBase).params is ActionItemParams || it.params is ActionMeta
        }
        // The filtered list keeps the group's item order.
        groupVm.loadItemStates(items)

        // The same pixel value is used for both background corners.
        val cornerRadius = DpConverter.dpToPx(8)
        (container.value as View).setBackground(
            GradientDrawableBuilder().apply {
                color = R.attr.a27
                radius = cornerRadius
            }.build((container.value as View).context)
        )

        // The root of layout cj5 must provide a LinearLayout here, or the cast throws
        // ClassCastException.
        ViewUtils.setupLayout(container.value as LinearLayout)

        LifecycleBinder.bind(this, AwS555S0100000_21_I1(this, 440))

        // Registered after loadItemStates, with no dispatcher argument.
        SubscribeHelper.selectSubscribe(this, groupVm, ActionGroupEvent, null, AwS586S0100000_21_I1(this, 96), 6)
    }

    override fun getLayoutId(): Int = R.layout.cj5
}
