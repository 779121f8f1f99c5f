/*
 * Banner button callback that logs a create action for the inbox popup, opens the story recording
 * page directly, and then dismisses the banner. It implements Function1 so it can be passed
 * wherever a BannerBuilder-to-Unit function is expected. The recording service is looked up
 * through the pluggable SPI. If the service or its recording service is missing, nothing opens,
 * but the banner is still dismissed.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import kotlin.jvm.functions.Function1

class OpenStoryRecordAction(
    private val pageParams: PageParams,
    private val activity: Activity,
) : Function1<BannerBuilder, Unit> {

    /**
     * The source falls back to notification_page when pageParams has none. This value feeds only
     * the log call; the recording entry always passes notification_page.
     */
    override fun invoke(builder: BannerBuilder) {
        (pageParams.source ?: "notification_page").also { source ->
            FollowStatusHelper.logPopupAction(source, FeedEntranceType.INBOX_POPUP.mobValue, "create")
            // The positional arguments set up a story shot with the reveal-only upload entrance
            // and the default entrance mode. Their order must match the EnterStoryParam and
            // ShootExtraData constructors exactly.
            pluggableSpi(SocMediaPickerService::class.java)?.getRecordingService()
                ?.openStoryRecordingPageDirectly(
                    activity,
                    EnterStoryParam(
                        "story",
                        StoryRevealEvent.CLICK_REVEAL_INBOX_POPUP.mobValue,
                        "notification_page",
                        null, null, null, null, null,
                        ShootExtraData(
                            null, "", 0, false,
                            null, null, null, null, null, null, null, null, null,
                            false,
                            null, null, null, null, null, null, null, null, null,
                            false, false
                        ),
                        true, false, false, 0, 0.0F, 9, StoryRecordOptions(),
                        null, null, null, null,
                        StoryUploadPageEntranceType.REVEAL_ONLY,
                        false, null, false,
                        StoryEntranceMode.DEFAULT, null,
                    ),
                    null,
                )
            // Runs even when the SPI lookup returned null.
            builder.dismiss()
        }
    }
}
