/*
 * Sends one AI group-shot create or join request per target message and routes each result to a
 * success or failure callback. run walks the sender's target ids in order, pairs each with the
 * uuid at the same position, and looks up its message in the IM store. An image source sends a
 * create request built from the message's conversation fields and template id; a join source sends
 * a join request for its group-shot id. Both requests carry the same file, cover and
 * face-processing data, plus the name nameMapper returns for the uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creation.sender.IAIGroupShotApiService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotCreateData
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotJoinData
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIShotImageInfo

class GroupShotSendJob constructor(
    private val sender: ShotSource,
    private val uuids: List<String>,
    private val filePath: String,
    private val coverPath: String,
    private val imageInfo: FaceProcessResult,
    private val nameMapper: (String) -> String,
    private val statusState: GroupShotInfo
) {

    suspend fun run() {
        TraceLogger.begin("AIGroupShotSender@665.initiateProcess\$2\$onSuccess\$1")
        // Counts every target id, even skipped ones, so the n-th target always pairs with the n-th
        // uuid; targets beyond the end of the uuid list are skipped.
        var index = 0
        for (mid in sender.targetIds()) {
            val i = index++

            val uuid = uuids.getOrNull(i) ?: continue
            val store = ServiceLocator15.get(ImMessageStore) ?: continue
            val message = store.findMessage(mid) ?: continue

            // A source that is neither join nor image throws here, outside the try blocks, so run
            // stops without reaching TraceLogger.end.
            val sourceTag = if (sender is ShotSourceJoin) "join" else if (sender is ShotSourceImage) "create" else throw NoWhenBranchMatchedException()

            // Built per target, so each callback carries that target's uuid and, for failure, its
            // message id and message.
            val onSuccess = AutoCutTemplateAction(sourceTag, uuid, sender, statusState)
            val onFailure = AiGroupShotFailCallback(sourceTag, sender, mid, message, uuid, statusState)

            if (sender is ShotSourceImage) {
                var response: BaseResponse? = null

                try {
                    // A missing service leaves response null, which the check below treats as a
                    // failure.
                    val service = pluggableSpiForReal(IAIGroupShotApiService::class.java)
                    if (service != null) {
                        val request = AIGroupShotCreateData(
                            message.conversationId,
                            message.conversationType,
                            message.conversationShortId,
                            sender.templateId,
                            AIShotImageInfo(
                                filePath,
                                coverPath,
                                imageInfo.score,
                                imageInfo.faceCount
                            ),
                            nameMapper(uuid)
                        )
                        response = service.createAIGroupShot(request)
                    }

                    DMPublisher.log("DMMediaApi.createAIGroupShot complete: uuid=$uuid. status_code=${response?.status_code}")

                    // Only status_code 0 counts as success; a null response or any other code,
                    // e.g. 5, runs onFailure.
                    if (response != null && response.status_code == 0) {
                        onSuccess.invoke(response)
                    } else {
                        onFailure.invoke()
                    }
                } catch (_: Exception) {
                    DMPublisher.log("DMMediaApi.createAIGroupShot exception: uuid=$uuid")
                    onFailure.invoke()
                }
            } else {
                var response: BaseResponse? = null

                try {
                    val service = pluggableSpiForReal(IAIGroupShotApiService::class.java)
                    if (service != null) {
                        // The cast holds because sourceTag above already threw for any other kind
                        // of sender, and this branch excludes ShotSourceImage.
                        val joinSender = sender as ShotSourceJoin
                        val request = AIGroupShotJoinData(
                            joinSender.groupShotId,
                            AIShotImageInfo(
                                filePath,
                                coverPath,
                                imageInfo.score,
                                imageInfo.faceCount
                            ),
                            nameMapper(uuid)
                        )
                        response = service.joinAIGroupShot(request)
                    }

                    DMPublisher.log("DMMediaApi.joinAIGroupShot complete: uuid=$uuid. status_code=${response?.status_code}")

                    if (response != null && response.status_code == 0) {
                        onSuccess.invoke(response)
                    } else {
                        onFailure.invoke()
                    }
                } catch (_: Exception) {
                    DMPublisher.log("DMMediaApi.joinAIGroupShot exception: uuid=$uuid")
                    onFailure.invoke()
                }
            }
        }
        TraceLogger.end("AIGroupShotSender@665.initiateProcess\$2\$onSuccess\$1")
    }
}
