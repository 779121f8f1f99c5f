/*
 * Base slot for the chat detail avatar: once the view exists it calls initAvatarView and then
 * bindAvatarState, so subclasses set up the view before binding state. avatarLazy and
 * getAvatarRootView both go through findAvatarView, which subclasses may override.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import app.ui.AvatarView
import app.ui.uiLazy
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R

abstract class ChatDetailAvatarAssem : UISlotAssem() {

    override fun getLayoutResId(): Int = R.layout.crr

    val avatarLazy = uiLazy { findAvatarView() }

    abstract fun initAvatarView()
    abstract fun bindAvatarState()
    abstract fun getAvatarLabel(): String

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initAvatarView()
        bindAvatarState()
    }

    open fun getAvatarRootView(): View {
        return findAvatarView()
    }


    open fun findAvatarView(): AvatarView {
        return contentView.findViewById(R.id.g1v)
    }
}
