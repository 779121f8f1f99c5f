/*
 * Shows the bulletin editor's publish button and keeps its enabled state in step with the edit
 * view model. The button is toggled from the view model's can-publish property. A click calls
 * sendEdit only after canPublish() confirms, at that moment, that publishing is allowed.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.input

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import ui.ActionButton
import ui.ArgumentsAcceptor
import ui.AssemViewModels
import ui.BulletinEditParam
import app.ui.CanPublishPropertyC
import ui.HierarchyDataLazy
import ui.HierarchyDataProvider
import ui.HierarchyViewModelLazy
import ui.LifecycleBinder
import app.ui.SubscribeHelper
import ui.ViewModelFactories
import ui.ViewModelScopeConfig
import ui.ViewUtils

class BulletinSendMessageButtonAssem : UISlotAssem() {

    val editParamData = HierarchyDataLazy<BulletinEditParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinEditParam::class.java, "bulletin_board_edit_param")
    )
    val editViewModel: BulletinEditViewModel by HierarchyViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        ArgumentsAcceptor(),
        AssemViewModels.hostOf(this),
        ViewModelFactories.of(this),
        { it },
        { this },
        ViewModelScopeConfig(this, true, true),
        LifecycleBinder(this)
    )
    var sendButton: ActionButton? = null

    override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.a8h

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Only an exact true enables the button; false or null disables it.
        SubscribeHelper.subscribe(this, editViewModel, CanPublishPropertyC.INSTANCE) {
            if (it == true) {
                sendButton?.isEnabled = true
            } else {
                sendButton?.isEnabled = false
            }
        }
        sendButton = view.findViewById(online.lihon.tiktok.R.id.dbt)
        sendButton?.let {
            // Publishing is checked again on each click, so sendEdit runs only when canPublish()
            // returns true at that moment, whatever the button's enabled state is.
            ViewUtils.bindListener(it) {
                val canPublish = editViewModel.canPublish()
                if (canPublish) {
                    editViewModel.sendEdit()
                }
            }
        }
    }
}
