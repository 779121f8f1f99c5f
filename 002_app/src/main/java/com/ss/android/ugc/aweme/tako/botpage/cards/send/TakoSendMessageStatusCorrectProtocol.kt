/*
 * Sets sendStatus to 2 on TakoServerMessage cards whose message uuid equals the located target
 * uuid. It reads the target and its status from the optional locate state, changes matching cards
 * in place and returns the same input list.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.send

import common.ChatItem
import app.ui.LocateMessageState
import common.StringChecks
import app.ui.TakoServerMessage

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardPostProcessProtocol

class TakoSendMessageStatusCorrectProtocol : ITakoCardPostProcessProtocol {
    override fun postProcessCards(
        input: List<ChatItem>,
        locateMessageState: LocateMessageState?,
    ): List<ChatItem> {
        val cards = input.filterIsInstance<TakoServerMessage>()

        var locateId: String? = null
        var locateStatus: Int? = null
        var locateMsgId: String? = null
        var locateUuid: String? = null
        locateMessageState?.let {
            locateId = it.targetUuid
            locateStatus = it.status
            locateMsgId = it.message?.msgId
            locateUuid = it.message?.uuid
        }
        cards.forEach {
            // The located message's msgId and uuid are only checked for being non-empty. A null
            // locate state leaves locateId null, so no card changes.
            if (StringChecks.notNullOrEmpty(locateId)
                && it.message.uuid == locateId
                && StringChecks.notNullOrEmpty(locateMsgId)
                && StringChecks.notNullOrEmpty(locateUuid)
                && locateStatus != 2
            ) {
                it.message.sendStatus = 2
            }
        }
        return input
    }
}
