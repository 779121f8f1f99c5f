/*
 * Draws a pill-shaped send button and keeps its enabled state in step with the bulletin draft.
 * When the view is created, it combines a 14dp arrow icon with a 52x28dp rounded background. The
 * enabled state comes from the quick-send ability when one is found in the vscope, and from
 * editVm.canSend otherwise. A tap looks the ability up again and asks it to publish.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import app.ui.AbilityLocator
import app.ui.AssemArgsLazy
import app.ui.AssemArgsProvider
import app.ui.AssemVmDelegates
import app.ui.BulletinBoardParam
import app.ui.BulletinEditState
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ParentVmLazy
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.VmArgsHolder
import app.ui.VmLookupConfig
import app.ui.VmScopeResolver
import app.ui.VmSharingPolicy
import app.ui.addBackgroundAndWrapToLayerDrawable

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinQuickSendButtonAbility

import android.view.View

import online.lihon.tiktok.R

class BulletinSendMessageIconAssem : UISlotAssem() {
    var iconView: TuxIconView? = null

    val boardParam = AssemArgsLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    val editVm: BulletinEditViewModel by ParentVmLazy(
        BulletinEditViewModel::class,
        { this },
        VmArgsHolder(),
        AssemVmDelegates.lifecycleOwnerOf(this),
        VmScopeResolver.of(this),
        { it },
        { this },
        VmLookupConfig(this, true, true),
        VmSharingPolicy(this)
    )

    override fun ur(): Int = R.layout.a8g

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The rest of the method uses safe calls, so a missing view only skips drawing, state
        // updates and the click handler.
        iconView = view.findViewById(R.id.dbt)

        // With no context, no drawable is set, but state tracking and the click listener are still
        // wired.
        context_2?.let { ctx ->
            val iconDrawable = TuxIconParams().apply {
                width = DimenUtils.toPx(DpConverter.of(14))
                height = DimenUtils.toPx(DpConverter.of(14))
                icon = R.raw.icon_arrow_up_fill
                color = R.attr.er
            }.build(ctx)

            val backgroundDrawable = GradientDrawableBuilder().apply {
                width = DimenUtils.toPx(DpConverter.of(52))
                height = DimenUtils.toPx(DpConverter.of(28))
                solidColor = R.attr.or
                // 200dp is far larger than the 14dp half-height of the 28dp background.
                cornerRadius = DimenUtils.toPx(DpConverter.of(200)).toFloat()
            }.build(ctx)

            // The arrow drawable is stacked over the background in one layer drawable, so one
            // image carries both.
            val finalDrawable = iconDrawable.addBackgroundAndWrapToLayerDrawable(backgroundDrawable)

            iconView?.setImageDrawable(finalDrawable)
        }

        val quickSendAbility: BulletinQuickSendButtonAbility? = AbilityLocator.injectAbilityInVscope(
            AbilityLocator.vscopeOf(this),
            BulletinQuickSendButtonAbility::class.java,
            null
        )
        // The ability's signal is preferred because it follows publishEnabled, including poll
        // changes; the fallback follows only canSend.
        if (quickSendAbility != null) {
            quickSendAbility.observePublishEnabled { canSend ->
                iconView?.isEnabled = canSend
            }
        } else {
            selectSubscribe(editVm, BulletinEditState::canSend) { canSend ->
                iconView?.isEnabled = canSend
            }
        }

        iconView?.let { icon ->
            ViewUtils.setOnClickListener(icon, View.OnClickListener {
                // The lookup happens on each tap, so the tap does nothing when no ability is
                // registered; a disabled draft is turned away by tryPublish returning false.
                AbilityLocator.injectAbilityInVscope(
                    AbilityLocator.vscopeOf(this),
                    BulletinQuickSendButtonAbility::class.java,
                    null
                )?.tryPublish()
            })
        }
    }
}
