/*
 * Holds a lazy IReplyingMessageService from getArr(114) and a getter returning its value, plus a
 * ReplyingMessageNested created eagerly when the object initializes, separate from the lazy
 * service.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.reply.IReplyingMessageService

object ReplyingMessageServiceHolder {
    val replyingMessageServiceLazy = LazyFactory.createLazy<IReplyingMessageService> {
        ReplyingMessageServiceHolder::class.getArr(114)
    }

    val replyingMessageNested = ReplyingMessageNested()

    fun getReplyingMessageService(): IReplyingMessageService {
        return replyingMessageServiceLazy.value
    }
}
