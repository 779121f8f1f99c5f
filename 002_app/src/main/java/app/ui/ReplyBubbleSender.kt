/*
 * Listens for fusion results and updates the existing fake message with the result's uuid, setting
 * SuggestedReplyExtras.FLAG, through FakeMsgOperatorService. If that service is unavailable, the
 * result is dropped silently.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

object ReplyBubbleSender : FusionResultListener {

    /** 按结果中的消息 uuid 更新 fake 消息 */
    override fun onResult(result: FusionResult) {
        FakeMessageBuilder()
            .also { it.setMessageType(61) }
            .also { it.uuid = result.uuid }
            .also { it.putExtra(SuggestedReplyExtras.FLAG, true) }
            .let { builder ->
                pluggableSpi(FakeMsgOperatorService::class.java)?.updateFakeMsg(
                    result.conversationId,
                    builder,
                    result.sessionUuid,
                    null,
                )
            }
    }
}
