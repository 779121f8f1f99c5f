/*
 * Holds one lazy IIMVoiceMessageChatlistApiService slot, whose block fills it from getArr(113) on
 * this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.service.IIMVoiceMessageChatlistApiService

object VoiceMessageChatlistServiceHolder {
    val voiceMessageChatlistServiceLazy = LazyFactory.createLazy<IIMVoiceMessageChatlistApiService> {
        VoiceMessageChatlistServiceHolder::class.getArr(113)
    }
}
