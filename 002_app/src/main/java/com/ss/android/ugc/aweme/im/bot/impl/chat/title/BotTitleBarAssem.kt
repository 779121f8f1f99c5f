package com.ss.android.ugc.aweme.im.bot.impl.chat.title

import app.ui.FragmentUtils
import app.ui.LeftButtonItem
import app.ui.TitleSlot
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.BaseIMTitleBarWithDefaultLeftAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import kotlin.jvm.internal.AFwS187S0000000_21_I1

/**
 * 机器人会话标题栏 Assem
 */
class BotTitleBarAssem : BaseIMTitleBarWithDefaultLeftAssem() {

    override fun initSlots() {
        super.initSlots()
        // 设置插槽类型
        setSlotItem(TitleSlot.SLOT_CENTER, AFwS187S0000000_21_I1.`get$arr$`(84))
        setSlotItem(TitleSlot.SLOT_RIGHT, AFwS187S0000000_21_I1.`get$arr$`(85))
    }

    override fun getLeftButtonItem(): LeftButtonItem {
        return LeftButtonItem(0)
    }

    override fun onLeftButtonClick() {
        FragmentUtils.findFragment(this)?.let {
            FoundationFeature.Companion.getInstance()?.handleBack(it)
        }
    }
}
