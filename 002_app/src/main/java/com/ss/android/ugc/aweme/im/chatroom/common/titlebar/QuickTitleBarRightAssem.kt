/*
 * Right-slot assem holding a close button for quick chat. It inflates its own layout, shows an X
 * icon that finishes the host activity, and hides the whole slot while the chat is full screen.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.QuickChatState
import app.ui.StringResources2

import android.view.View

import androidx.core.view.isVisible

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel

class QuickTitleBarRightAssem : UISlotAssem() {

    private val quickChatViewModel: QuickChatViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, QuickChatViewModel::class),
        AssemLazyConfig.Context,
        AssemConfig.DEFAULT,
        { QuickChatViewModel::class.java.name },
        { it },
        null,
        true
    )

    override fun getLayoutId(): Int {
        return online.lihon.tiktok.R.layout.cuj
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val closeQuickChatButton: TuxIconView = view.findViewById(online.lihon.tiktok.R.id.kif)
        closeQuickChatButton.isVisible = true
        closeQuickChatButton.contentDescription = StringResources2.getString(2131829217)
        closeQuickChatButton.setIconRes(online.lihon.tiktok.R.raw.icon_x_mark)
        closeQuickChatButton.setOnClickListener {
            // If the assem has no activity, the tap does nothing.
            activity?.finish()
        }
        // The visibility follows the inverse of the flag: isFullScreen true hides the slot view
        // and false shows it, so the close button appears only in the non-full-screen state.
        AssemEventBinder.registerViewModelEvent(this, quickChatViewModel, QuickChatState::isFullScreen, null, { view.isVisible = !it }, 6)
    }
}
