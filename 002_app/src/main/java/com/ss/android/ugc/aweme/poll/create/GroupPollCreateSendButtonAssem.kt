/*
 * Binds the send button to the shared view model. It subscribes to three selectors (enabled,
 * loading and visible) and hands their combined values to a ConsumerAction bound to this assem,
 * which decides how the button looks.
 */
package com.ss.android.ugc.aweme.poll.create

import app.ui.AssemScopes
import app.ui.ButtonView
import app.ui.ConsumerAction
import app.ui.SendEnabledSelector
import app.ui.SendLoadingSelector
import app.ui.SendVisibleSelector
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem

import online.lihon.tiktok.R

class GroupPollCreateSendButtonAssem : UISlotAssem() {

    private val vm: GroupPollCreateViewModel by assemViewModel<GroupPollCreateViewModel>()

    private val sendButton by lazy { findViewById<ButtonView>(R.id.sfr) }

    override fun ur(): Int = R.layout.cmt

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        ViewUtils.setButtonClickListener(sendButton) {
        }

        val viewModel = vm
        // The subscription scope is chosen from the view model's usedInReusedScene flag, so it
        // differs when the screen is a reused scene.
        selectSubscribe(
            viewModel, SendEnabledSelector, SendLoadingSelector, SendVisibleSelector,
            AssemScopes.forReusedScene(viewModel.usedInReusedScene), null, ConsumerAction(this, 13)
        )
    }
}
