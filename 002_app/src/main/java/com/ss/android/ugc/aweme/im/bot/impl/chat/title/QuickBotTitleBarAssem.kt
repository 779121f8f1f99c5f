package com.ss.android.ugc.aweme.im.bot.impl.chat.title

import app.ui.AssemLoader
import app.ui.TitleSlot
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseQuickTitleBarAssem
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

/**
 * 机器人会话快捷标题栏 Assem
 */
class QuickBotTitleBarAssem : BaseQuickTitleBarAssem() {

    override fun initSlots() {
        super.initSlots()
        // 设置插槽类型
        setSlotItem(TitleSlot.SLOT_CENTER, AFwS187S0000000_21_I1.`get$arr$`(86))
        setSlotItem(TitleSlot.SLOT_RIGHT, AFwS187S0000000_21_I1.`get$arr$`(87))
    }

    override fun applyTitleBarStyle() {
        AssemLoader.load(this, AwS555S0100000_21_I1(this, 145))
    }
}
