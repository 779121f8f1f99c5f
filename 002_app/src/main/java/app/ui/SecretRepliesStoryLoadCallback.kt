/*
 * Responds to an asynchronous service load by logging an entry into recording and then opening the
 * story recording page set up for a secret reply. One random creation ID is made per load and is
 * handed to both the log call and the record configuration builder. The holder supplies the
 * sticker parameters and the activity context. The constructor's enterFrom feeds the log, the
 * builder and the story entry parameters, while param is passed on as the icebreaker info.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesRecordParam
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import java.util.UUID

class SecretRepliesStoryLoadCallback(
    private val holder: SecretRepliesHolder,
    private val enterFrom: String,
    private val param: SecretRepliesRecordParam
) : SimpleServiceLoadCallback() {

    override fun onLoad(service: AsyncAVService, mode: Long) {
        // A fresh ID is made on every load, so repeated loads are logged as separate creation
        // sessions.
        val creationId = UUID.randomUUID().toString()
        ServiceManager.get().getService(IRecordMobService::class.java).logEnterRecord(
            creationParams = CreationParams(
                creationId = creationId,
                creationEntryPage = "story",
                enterFrom = enterFrom
            ),
            eventParams = EventParams().apply {
                // Marks that a secret-reply sticker is present ("1") and that this user is not the
                // initiator ("0").
                appendParam(
                    "has_secret_reply_sticker",
                    "1"
                )
                appendParam(
                    "is_secret_reply_initiator",
                    "0"
                )
            }.params
        )

        RecordConfig.Builder().apply {
            creationId(creationId)
            enterFrom(enterFrom)
            shootWay("secret_reply")
            secretRepliesStickerParam(holder.stickerParam)
            "awemeId: ${holder.stickerParam.secretRepliesResponseStickerStruct?.baseAwemeId}"
        }
        // The result is nullable; if it or its story service is null, no page opens and no error
        // is raised.
        val socMediaPickerService = pluggableSpi(SocMediaPickerService::class.java)
        // The entry page is fixed to story, and enterFrom fills both enterFrom and enterSource,
        // whereas ShootExtraData uses enterFrom as its entry page.
        socMediaPickerService?.getStoryService()?.openStoryRecordingPageDirectly(
            activity = holder.context,
            enterStoryParam = EnterStoryParam(
                creationEntryPage = "story",
                creationEntryMethod = "unknown",
                enterFrom = enterFrom,
                enterSource = enterFrom,
                fullScreenRecordContext = "story_immersive_feed",
                shootExtraData = ShootExtraData(
                    creationEntryPage = enterFrom,
                    shootWay = "secret_reply"
                ),
                hideVoice = true,
                icebreakerInfo = param
            ),
            null
        )
    }
}
