/*
 * Base title bar whose left slot holds a button: setup schedules a UI task that pushes the
 * subclass's button item, then installs the left-slot assem unless tablet optimization is on.
 * Subclasses supply the item through getLeftButtonItem and the click behaviour through
 * onLeftButtonClick, which the view's button forwards to.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import app.ui.AssemLazyValue
import app.ui.AssemLoader
import app.ui.BoardParamKey
import app.ui.DmSessionState
import app.ui.TitleBarItem
import app.ui.TitleBarSlot

import android.view.View

import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.api.BaseIMTitleBarAssem

import kotlin.reflect.KClass

abstract class BaseIMTitleBarWithDefaultLeftAssem : BaseIMTitleBarAssem() {

    private val chatState = AssemLazyValue<DmSessionState>(checkSupervisorPrepared(), BoardParamKey(this, DmSessionState::class.java, null))

    override fun getChatRoomAbility() {
        // The button update is launched before the tablet check, so it is scheduled even when the
        // left slot ends up unset.
        AssemLoader.launchUITask(this) {
            updateLeftButton(getLeftButtonItem())
        }
        // 开启平板优化时不设置左侧按钮
        if (chatState.value?.enterChatParams?.tabletOptimizationEnabled == true) {
            return
        }
        setSlot(TitleBarSlot.SLOT_LEFT) {
            assemAt(getLeftAssemClass())
        }
    }

    /**
     * Subclasses may swap the left-slot assem; BaseQuickTitleBarAssem overrides this to pick one
     * based on session state.
     */
    open fun getLeftAssemClass(): KClass<*> {
        return TitleBarLeftAssem::class
    }

    abstract fun getLeftButtonItem(): TitleBarItem

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val leftButton = view.findViewById<View>(online.lihon.tiktok.R.id.n8y)
        // The click only delegates, so each subclass decides what the left button does.
        leftButton.setOnClickListener {
            onLeftButtonClick()
        }
    }

    abstract fun onLeftButtonClick()
}
