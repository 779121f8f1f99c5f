/*
 * Holds one fake message's uuid and session and updates that message through
 * FakeMsgOperatorService; the time argument is only a constructor parameter and is not stored.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

class SuggestedReplySender(
    val uuid: String,
    time: Long,
    val sessionInfo: SessionInfo,
    var targetUuid: String,
) {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The update reuses the same uuid; with checkFollow false the flag extra is left out rather
     * than written as false. targetUuid is passed as the session uuid argument and is mutable, so
     * its value at call time is used.
     */
    fun sendFakeMessage(checkFollow: Boolean) {
        FakeMessageBuilder()
            .also { it.setMessageType(61) }
            .also { it.uuid = uuid }
            .also {
                if (checkFollow) {
                    it.putExtra(SuggestedReplyExtras.FLAG, true)
                }
            }.let { builder ->
                pluggableSpi(FakeMsgOperatorService::class.java)?.updateFakeMsg(
                    sessionInfo.conversationId,
                    builder,
                    targetUuid,
                    null,
                )
            }
    }

}
