/*
 * Quick-chat title bar whose left button toggles the isFullScreen flag in QuickChatViewModel.
 * Session info decides whether expanding is allowed: if it is not, a different left assem is
 * installed and clicks do nothing. Every change of isFullScreen calls applyTitleBarStyle, so
 * subclasses restyle in response. Subclasses only supply slots and styling, because the
 * left-button members are final.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.BoardParamKey
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DmSessionState
import app.ui.IconDrawableBuilder
import app.ui.QuickChatState
import app.ui.StringResources2
import app.ui.TitleBarItem

import android.view.View

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel

import kotlin.reflect.KClass

abstract class BaseQuickTitleBarAssem : BaseIMTitleBarWithDefaultLeftAssem() {

    private val chatStateValue = AssemLazyValue<DmSessionState>(checkSupervisorPrepared(), BoardParamKey(this, DmSessionState::class.java, null))

    /**
     * Built with the same owner lookup and class-name key that the center and right quick-chat
     * assems use for their view model.
     */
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

    final override fun getLeftAssemClass(): KClass<*> {
        return if (canExpandFullScreen()) {
            super.getLeftAssemClass()
        } else {
            QuickChatTitleBarNotExpandLeftAssem::class
        }
    }

    abstract fun applyTitleBarStyle()

    /**
     * A missing session state, missing session info or unset flag all count as false.
     */
    fun canExpandFullScreen() = chatStateValue.value?.sessionInfo?.quickChatCanExpandFullScreen == true

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Registered after super.onViewCreated, so the left button's click listener is already in
        // place when style callbacks start.
        AssemEventBinder.registerViewModelEvent(this, quickChatViewModel, QuickChatState::isFullScreen, null, { applyTitleBarStyle() }, 6)
    }

    /**
     * A 24dp expand/collapse icon paired with a string-resource label.
     */
    final override fun getLeftButtonItem(): TitleBarItem {
        val drawable = IconDrawableBuilder().apply {
            iconId = online.lihon.tiktok.R.raw.icon_arrow_up_right_and_arrow_down_left
            width = DensityUtils.roundToPx(DimensionUtils.dp(24))
            height = DensityUtils.roundToPx(DimensionUtils.dp(24))
            colorId = online.lihon.tiktok.R.attr.a2a
        }
        return TitleBarItem(drawable, StringResources2.getString(2131835109))
    }

    /**
     * This is a flip: isFullScreen false becomes true and returns early, while true becomes false.
     * When expansion isn't allowed, the state is never touched.
     */
    final override fun onLeftButtonClick() {
        if (canExpandFullScreen()) {
            val viewModel = quickChatViewModel
            if (!(viewModel.getState_2() as QuickChatState).isFullScreen) {
                viewModel.setState { copy(isFullScreen = true) }
                return
            }
            viewModel.setState { copy(isFullScreen = false) }
        }
    }
}
