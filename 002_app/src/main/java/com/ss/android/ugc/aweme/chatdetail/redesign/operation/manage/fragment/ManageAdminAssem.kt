/*
 * Shows the admin-management row, which stays hidden until the view model emits MemberAdminEvent.
 * That value then becomes the title and reveals the cell. Tapping the accessory target calls
 * openGroupManage on the view model. The chevron is tinted through safe calls, so a missing
 * accessory or icon skips the tint instead of throwing.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import app.ui.AccessoryHolder
import ui.AdminStateSource
import ui.AssemSubscriptions
import ui.AssemViewModels
import app.ui.GroupSettingsState
import app.ui.InsetSize
import ui.ManageAdminVmStrategy
import ui.MemberAdminEvent
import app.ui.PromptCellAccessory
import ui.SupervisedValue
import ui.ViewLazy
import ui.ViewModelKeys
import ui.ViewModelScope
import ui.ViewUtils
import ui.ViewVisibility

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

import online.lihon.tiktok.R

class ManageAdminAssem : UIContentAssem() {

    val vm: ManageGroupViewModel by run {
        val vmClass = ManageGroupViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            ViewModelScope,
            ViewModelKeys.DEFAULT,
            { vmClass.java.name },
            ManageAdminVmStrategy,
            null,
            true,
        )
    }

    /**
     * Built at construction from checkSupervisorPrepared() and an AdminStateSource over
     * GroupSettingsState.
     */
    val groupSettingsState = SupervisedValue(checkSupervisorPrepared(), AdminStateSource(this, GroupSettingsState::class.java, null))

    val titleCell: Lazy<AccessoryHolder> = ViewLazy.of { LJJIZ() as AccessoryHolder }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val cell = titleCell.value
        // The cell is hidden before subscribing, so an empty row never shows before the first
        // admin event arrives.
        ViewVisibility.hide(cell)
        // Each event overwrites the title and shows the cell. Nothing in this class hides it
        // again.
        AssemSubscriptions.subscribe(this, vm, MemberAdminEvent, null, { title ->
            cell.setTitle(title)
            ViewVisibility.show(cell)
        }, 6)
        cell.setInset(InsetSize.PADDING_16)
        val accessory = PromptCellAccessory(cell.context, null)
        val target = accessory.target
        // The listener sits only on the accessory target, and the view model receives the cell's
        // context to open the screen.
        ViewUtils.setClickListener({ vm.openGroupManage(cell.context) }, target)
        cell.setAccessory(accessory)
        // Tint the chevron inside the accessory, if present.
        cell.findViewById<View>(R.id.tux_textCell_accessory)?.findViewById<TuxIconView>(R.id.kjp)?.setTintColorRes(R.attr.a2d)
    }
}
