/*
 * Turns an activity result into a reported upload event, then hands the result either to the album
 * platform service or back through the root scene. onActivityResult parses media models from the
 * result Intent and counts photos and videos. It builds an UploadEventBuilder, appends the
 * pass-through parameters from the tracking config, and reports it. It then branches on the
 * session's launch key. dispatchCancel takes the same branch for cancellation, and all
 * collaborators come from the diContainer delegates.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.adaptation.TikTokSAARootGroupScene
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.internal.AlbumOpenApiSessionData
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * Handles Activity result events, converts the result to output type
 * */
class AlbumActivityResultComponent(
    private val activity: FragmentActivity,
    override val diContainer: DiContainer,
) : ActivityResultListener2, DiContainerOwner {

    /**
     * Nullable, so in the AWEME_API branches the safe calls are skipped entirely when no service
     * is provided.
     */
    private val albumPlatformService: CreationAlbumPlatformService? by diContainer.magicDIBoxedProvider()
    val sessionData: AlbumOpenApiSessionData by diContainer.magicDIProvider()
    val rootScene: TikTokSAARootGroupScene by diContainer.magicDIProvider()
    private val eventTrackingConfig: AlbumEventTrackingConfig by diContainer.magicDIProvider()

    override fun dispatchCancel() {
        // AWEME_API cancels go to the platform service with the session data; any other launch key
        // sets RESULT_CANCELED with no data on the root scene.
        when (sessionData.launchIntentKey) {
            AlbumLaunchKeys.AWEME_API -> albumPlatformService?.onAlbumCancel(sessionData.data)
            else -> rootScene.setResult(Activity.RESULT_CANCELED, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val mediaModels = AlbumIntentMediaParser.parseMediaModels(data)
        val photoCount = mediaModels.count { it.isImage() }
        // A model counts as video only when it is neither an image nor non-video media, so the two
        // counts can sum to less than the list size: 2 images, 1 video and 1 non-video item give 2
        // and 1 out of 4, and isMulti is true.
        val videoCount = mediaModels.count { !it.isImage() && !it.isNonVideoMedia() }

        UploadEventBuilder(
            shortVideoContext = data.getParcelableExtra<ShortVideoContext>("key_short_video_context"),
            shootWayStr = "",
            shootPage = "",
            originPhotoCount = photoCount,
            originVideoCount = videoCount,
            enterFrom = "photo",
            isMulti = mediaModels.size > 1,
            list = app.ui.ListJoinUtils(),
            enterMethod = app.ui.AlbumMediaTypeUtils(),
            mediaList = mediaModels,
        )
            .also { builder ->
                eventTrackingConfig.passThroughCommonParams?.let {
                    // Common parameters are appended before the "upload_content_next" entry, and
                    // both are appended before report() runs.
                    builder.paramsBuilder.appendParams(it)
                }
                eventTrackingConfig.passThroughParams?.get("upload_content_next")?.let {
                    builder.paramsBuilder.appendParams(it)
                }
            }.report()

        when (sessionData.launchIntentKey) {
            // Only TikTokMediaModel instances are forwarded; any other model type is dropped from
            // the result data.
            AlbumLaunchKeys.AWEME_API ->
                albumPlatformService?.onAlbumResult(
                    activity,
                    rootScene,
                    AlbumResultData(data, mediaModels.filterIsInstance<TikTokMediaModel>()),
                    sessionData.data,
                )
            else -> {
                // The result is set before finish so that it is in place when the scene closes.
                rootScene.setResult(Activity.RESULT_OK, data)
                rootScene.finish()
            }
        }
    }

    // Not needed by this component
    override fun registerResultCallback(callback: () -> Unit) {}
}
