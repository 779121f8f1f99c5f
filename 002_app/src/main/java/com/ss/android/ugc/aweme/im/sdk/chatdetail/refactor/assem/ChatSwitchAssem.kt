/*
 * Renders one chat action as an ActionCell row with a toggle switch. bindContent sets the row
 * icon, choosing its tint from three cases. It sets the title only when the title resolves to
 * non-empty text. It attaches a single SwitchAccessory, and the row itself then stops taking
 * clicks. observeState makes two subscriptions on SwitchActionViewModel, SwitchEventA on the main
 * scope and SwitchEventB with no dispatcher, and then calls the action's onStatusChange callback.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import app.ui.AccessoryHelper
import app.ui.ActionCell
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DispatcherProvider
import app.ui.LazyFactory4
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import app.ui.SwitchAccessory
import app.ui.SwitchAccessoryListener
import app.ui.SwitchActionBase
import app.ui.SwitchEventA
import app.ui.SwitchEventB
import app.ui.SwitchVmState
import app.ui.TuxIconParams
import Y.AObjectS86S0100000_21_I1
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.SwitchActionViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 开关按钮 Assem（含 SwitchAccessory 开关）
 */
class ChatSwitchAssem : ChatActionAssem<SwitchActionBase>() {

    /**
     * Unlike the icon assem, this passes an extra factory argument where ChatIconAssem passes
     * null.
     */
    val vm: SwitchActionViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SwitchActionViewModel::class),
        DefaultVMScope,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(SwitchActionViewModel::class, 316),
        SwitchVmState,
        AwS524S0100000_21_I1(this, 479),
        true
    )

    @JvmField
    val cell = LazyFactory4.create(AwS524S0100000_21_I1(this, 478))

    /**
     * Stays null until the first bindContent call; after that it holds the one switch attached to
     * the cell.
     */
    @JvmField
    var accessory: SwitchAccessory? = null

    override fun getActionView(): ActionCell = cell.value as ActionCell

    override fun getViewModel(): SwitchActionViewModel = vm

    override fun bindContent() {
        // 未指定 tintRes 时按 useDefaultTint 选择默认着色
        getActionView().setIcon(
            TuxIconParams().apply {
                iconRes = action.meta.iconRes
                // Tint choice, for example: tintRes 5 uses 5; tintRes 0 with useDefaultTint true
                // uses a0f; tintRes 0 with useDefaultTint false uses a2a.
                tintRes = if (action.meta.tintRes != 0) {
                    action.meta.tintRes
                } else if (action.meta.useDefaultTint) {
                    R.attr.a0f
                } else {
                    R.attr.a2a
                }
            }
        )
        val titleText = StringResolver3.resolve(action.meta.titleRes())
        // An empty title leaves whatever title the cell already shows.
        if (titleText.length > 0) {
            getActionView().setTitle(titleText)
        }
        // Accessory 只创建一次，整行不再响应点击
        if (accessory == null) {
            // The accessory is built with the cell's context, and its toggle callback is handled
            // by SwitchAccessoryListener for this assem.
            val newAccessory = SwitchAccessory(getActionView().context)
            newAccessory.setOnToggle(SwitchAccessoryListener(this))
            accessory = newAccessory
            getActionView().setAccessory(accessory)
            // The row stops taking clicks once the switch is attached.
            getActionView().setClickable(false)
            // The accessory is bound after it has been attached and the cell has been made
            // non-clickable.
            AccessoryHelper.bindAccessorySafe(getActionView())
        }
    }

    /**
     * Two separate subscriptions are made: SwitchEventA is delivered on the main scope, and
     * SwitchEventB is passed no dispatcher.
     */
    override fun observeState() {
        SubscribeHelper.selectSubscribe(
            this,
            getViewModel(),
            SwitchEventA,
            DispatcherProvider.mainScope(),
            AwS586S0100000_21_I1(this, 99),
            4
        )

        SubscribeHelper.selectSubscribe(
            this,
            getViewModel(),
            SwitchEventB,
            null,
            AwS586S0100000_21_I1(this, 100),
            6
        )

        // Called only after both subscriptions exist, with the view model and the owner's current
        // value.
        action.onStatusChange.invoke(getViewModel(), owner.value)
    }

    override fun getLayoutId(): Int = R.layout.cj1
}
