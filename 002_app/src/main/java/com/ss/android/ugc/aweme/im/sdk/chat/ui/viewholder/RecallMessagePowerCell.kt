/*
 * Marks a recalled message as seen the first time its cell attaches to the window. It sets a local
 * ext flag and publishes it to the message database.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder

import app.ui.ClickRevealPublisher
import app.ui.ExtUpdateReason
import app.ui.ExtValue
import app.ui.MessageRepository
import app.ui.MessageStatus
import app.ui.MessageWrapper
import app.ui.ServiceLocator
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell

class RecallMessagePowerCell : AssemPowerCell<MessageWrapper>() {
    override fun createAssem(): ReusedUISlotAssem<RecallMessageReusedUISlotAssem> {
        return RecallMessageReusedUISlotAssem()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val item = item ?: return
        val message = item.wrapper.message
        val isRecall = message.messageStatus == MessageStatus.RECALLED
        // The flag check stops the update from being repeated on every reattach.
        if (isRecall && message.getLocalExt()["is_recalled_msg_seen"] != "1") {
            // The flag is set in memory before the database lookup. If no database is found, the
            // flag stays set locally and is never published on later attaches.
            message.addLocalExt("is_recalled_msg_seen", "1")
            val database = ServiceLocator.get(MessageRepository.KEY)?.database
            database?.let {
                ClickRevealPublisher.publish(
                    it, message, "is_recalled_msg_seen", ExtValue("1"),
                    ExtUpdateReason("recalled message onAttachedToWindow local ext IS_RECALL_SEEN = 1"))
            }
        }
    }
}
