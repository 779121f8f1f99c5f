/*
 * Center slot for a quick chat: the title and subtitle shrink to their content, the avatar is
 * centered horizontally, and the title style is reapplied whenever the full-screen flag changes.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.QuickChatState

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel

class QuickTitleBarCenterSingleAssem : SingleTitleBarCenterAssem() {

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

    override fun subscribeData() {
        super.subscribeData()
        // The parent's subscriptions stay in place, and this adds a restyle on each isFullScreen
        // change from the shared quick-chat view model.
        AssemEventBinder.registerViewModelEvent(this, quickChatViewModel, QuickChatState::isFullScreen, null, { setupTitleStyle() }, 6)
    }

    /**
     * Order matters: layout params are adjusted first, then style and avatar are applied, and
     * subscriptions start last, so the callbacks act on views that are already set up.
     */
    override fun initViews() {
        titleView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        subTitleView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        avatarView?.let { avatar ->
            // 头像水平居中
            (avatar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.horizontalBias = 0.5f
                avatar.layoutParams = it
            }
        }
        setupTitleStyle()
        setupAvatar()
        subscribeData()
    }
}
