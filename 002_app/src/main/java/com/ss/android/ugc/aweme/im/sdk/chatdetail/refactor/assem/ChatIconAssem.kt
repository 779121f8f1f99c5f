/*
 * Renders one chat action as a tile showing an icon and a title. The ChatActionAssem base provides
 * action and owner and uses getActionView, getViewModel, bindContent and observeState. bindContent
 * styles the tile and fills in the icon, tint and title from action.meta. observeState subscribes
 * to IconEvent on the main scope. It then invokes the action's onStatusChange callback with this
 * view model.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.TextView
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.IconActionBase
import app.ui.IconEvent
import app.ui.IconVmState
import app.ui.LazyFactory4
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import app.ui.ViewAlphaUtils
import Y.AObjectS86S0100000_21_I1
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.IconActionViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * Icon 按钮 Assem（单图标按钮）
 */
class ChatIconAssem : ChatActionAssem<IconActionBase>() {

    /**
     * Built with a null argument in the slot where ChatSwitchAssem passes an extra factory.
     */
    val vm: IconActionViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, IconActionViewModel::class),
        DefaultVMScope,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(IconActionViewModel::class, 315),
        IconVmState,
        null,
        true
    )

    @JvmField
    val iconView = LazyFactory4.create(AwS524S0100000_21_I1(this, 475))

    @JvmField
    val tuxIcon = LazyFactory4.create(AwS524S0100000_21_I1(this, 476))

    @JvmField
    val titleView = LazyFactory4.create(AwS524S0100000_21_I1(this, 477))

    /**
     * The tile view from layout cj0 acts as the action's clickable view.
     */
    override fun getActionView(): View = iconView.value as View

    /**
     * Exposes the icon view model under the base type the parent class expects.
     */
    override fun getViewModel(): BaseActionViewModel = vm

    override fun bindContent() {
        // Computed once and reused for the background corners and the touch-alpha setup below.
        val cornerRadius = DpConverter.dpToPx(8)
        (iconView.value as View).setBackground(
            GradientDrawableBuilder().apply {
                color = R.attr.a27
                radius = cornerRadius
            }.build((iconView.value as View).context)
        )
        // Uses the same radius as the background drawn just above.
        ViewAlphaUtils.setTouchAlpha(iconView.value as View, cornerRadius)

        (tuxIcon.value as TuxIconView).setIconRes(action.meta.iconRes)
        (tuxIcon.value as TuxIconView).setTintColorRes(R.attr.a2a)
        (titleView.value as TextView).setText(StringResolver3.resolve(action.meta.titleRes()))
    }

    override fun observeState() {
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            IconEvent,
            DispatcherProvider.mainScope(),
            AwS586S0100000_21_I1(this, 98),
            4
        )

        // Runs after the IconEvent subscription has been registered, passing the view model and
        // the owner's current value.
        action.onStatusChange.invoke(vm, owner.value)
    }

    override fun getLayoutId(): Int = R.layout.cj0
}
