/*
 * Starts story publishing from a host activity, with a fixed story entry parameter that carries
 * the given source and music id. It returns silently when the picker service or its permission
 * service is unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

object StoryPublishHelper {

    @JvmStatic
    fun startStoryUpload(
        activity: HostActivity,
        thirdPartySource: String,
        musicId: String,
    ) {
        val service = pluggableSpi(SocMediaPickerService::class.java) ?: return
        val bpeaService = service.bpeaService() ?: return
        // Every argument is a constant except the third-party source and the music id.
        val enterStoryParam = EnterStoryParam(
            "story", thirdPartySource, musicId, null, null, null, null, null,
            ShootExtraData(
                null, "", 0, false, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, null, null, null, null, null,
                false, false
            ),
            true, false, false, 0, 0.0f, 6, StoryEnterExtras(), null, null, null, null,
            null, false, null, false, StoryEnterMode.DEFAULT, null
        )
        bpeaService.startStoryPublish(
            activity,
            enterStoryParam,
            bpeaService.chooseBPEAToken(
                "bpea-story_guide_upload_card_target34",
                "bpea-story_guide_upload_card_target33",
                "bpea-story_guide_upload_card"
            )
        )
    }
}
