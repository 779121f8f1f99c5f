/*
 * Supplies a URI by suspending until the waiting manager reports waiting metadata, then building a
 * chat schema from it. The listener is registered under the assem's waitingIndex. On its callback
 * it removes itself with that same index and resumes the continuation with the parsed URI, so each
 * getUri call completes from one callback.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.search.pages.result.bot.waiting.SearchTakoWaitingListAssem
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WaitingListUriProvider(private val assem: SearchTakoWaitingListAssem) : UriProvider {
    override suspend fun getUri(): Uri? = suspendCancellableCoroutine { continuation ->
        WaitingManager.instance().registerListener(object : WaitingListener {
            override fun onWaitingIMetaGot(waiting: IWaiting?, 
                                           newWaitingMeta: Resource<IWaitingMeta>?, 
                                           cannotVia: Boolean) {
                // Removing the listener before resuming keeps this one-shot listener tied to a
                // single result.
                WaitingManager.instance().unRegisterListener(this, assem.waitingIndex)
                val conType = SourceConv.toConType(assem.isWaiting)
                val kor = ConstantV2.Families.KOR
                val tracking = ConstantV2.SubType.TRACKING
                val entranceWaitingList = ConstantV2.EntranceMethod.ENTRANCE_WAITING_LIST
                // The schema is the family and chat prefix followed by slash-separated segments,
                // each a constant key written directly before its value: conversation id,
                // conversation type, entrance mode, business, scene, topic (the conversation id
                // again) and entrance time.
                val schemaStringBuilder = StringBuilder()
                schemaStringBuilder.append(ConstantV2.Families.FAMILY)
                schemaStringBuilder.append(ConstantV2.SubType.CHAT)
                schemaStringBuilder.append('/')
                // When waiting is null, append writes the text "null" here and in the topic and
                // time segments.
                schemaStringBuilder.append(waiting?.conversationId)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.EntranceMethod.ENTRANCE_CONVERSATION_TYPE)
                schemaStringBuilder.append(conType)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.EntranceMethod.ENTRANCE_MODE)
                schemaStringBuilder.append(entranceWaitingList)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.Families.FK_BUSINESS)
                schemaStringBuilder.append(kor)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.Families.FK_SCENE)
                schemaStringBuilder.append(tracking)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.Families.FK_TOPIC)
                schemaStringBuilder.append(waiting?.conversationId)
                schemaStringBuilder.append('/')
                schemaStringBuilder.append(ConstantV2.Families.FK_TIME)
                schemaStringBuilder.append(waiting?.entranceTime)
                val schemaUri = Uri.parse(schemaStringBuilder.toString())
                continuation.resume(schemaUri)
            }
        }, assem.waitingIndex)
    }
}
