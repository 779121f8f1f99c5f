/*
 * Opens an editing screen from an EditConfig after preparing its data. Any challenge ids are
 * loaded first, and challenge names are merged into config.challenges. The code then branches on
 * the media type. A single video is routed by the share format stored in its extra bundle.
 * Multiple videos are passed to RouteNavigator as a list. Mixed media has an edit flag computed
 * for it, and a built intent is delivered straight to a result listener instead of starting an
 * activity. Each disk or network load runs inside withContext(Dispatchers.IO) and finishes before
 * navigation continues, because withContext suspends until its block completes.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.MultiMedia
import com.ss.android.ugc.aweme.services.external.ui.MultiVideoMedia
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.editorpro.creationflow.scheme.EditorProSchemeLoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartEditCoroutine(
    private val editService: EditServiceImpl,
    private val editParams: EditConfig,
    private val context: Context
) {
    suspend fun startEdit() {
        TraceRegistry.begin("EditServiceImpl@7fc6.startEdit\$1\$1")
        val config = editParams
        // Only a non-null, non-empty id list triggers loadChallenges.
        config.challengeIds?.let { ids ->
            if (ids.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadChallenges(config)
                }
            }
        }
        // This is true only when challengeNames is non-null and non-empty. Existing challenges
        // come first, then one new AVChallenge is added per name. For example, one existing
        // challenge plus names ["a","b"] gives three entries.
        if (!(config.challengeNames?.isEmpty() ?: true)) {
            val challenges = ArrayList<AVChallenge>()
            config.challenges?.let { challenges.addAll(it) }
            config.challengeNames?.forEach { name ->
                val ch = AVChallenge()
                ch.challengeName = name
                challenges.add(ch)
            }
            config.challenges = challenges
        }
        // A null mediaInfo stops here without navigating, and the trace is ended first so it stays
        // balanced.
        val mediaInfo = config.mediaInfo ?: run {
            TraceRegistry.end("EditServiceImpl@7fc6.startEdit\$1\$1")
            return
        }
        when (mediaInfo) {
            is VideoMedia -> {
                // The video is loaded only when its path is non-empty and the creationId is
                // missing, empty or absent from the path. The contains check is case-sensitive.
                if (config.isFromJsbOrDeeplink) {
                    val videoPath = (config.mediaInfo as VideoMedia).getFilePath()
                    if (!ShortVideoPathCheck.isEmpty(videoPath)) {
                        val creationId = config.creationId
                        if (creationId == null || creationId.isEmpty() || !videoPath.contains(creationId, false)) {
                            withContext(Dispatchers.IO) {
                                loadVideo(videoPath, config)
                            }
                        }
                    }
                }
                // Runs for every VideoMedia, whether or not the load above happened.
                startVideoEdit(mediaInfo, config)
            }
            is MultiVideoMedia -> {
                val videoMedias = mediaInfo.videoMedias
                // The media list is put after the bundle extras, so it overwrites any value the
                // bundle held under the same key.
                val intent = EditConfigIntentBuilder.build(config, true, context)
                val extras = mediaInfo.extraBundle
                if (extras != null) {
                    intent.putExtras(extras)
                }
                val requestCode = config.requestCode
                val listener = config.onEnterEditListener
                intent.putExtra("open_sdk_import_media_list", videoMedias)
                requestCode?.toInt()
                RouteNavigator.getInstance().startEdit(context, intent, listener)
            }
            is MultiMedia -> {
                val shortVideoContext = EditServiceImpl.buildShortVideoContext(config)
                if (config.isFromJsbOrDeeplink) {
                    val medias = (config.mediaInfo as? MultiMedia)?.medias
                    if (medias != null && medias.isNotEmpty()) {
                        val creationId = config.creationId
                        // An existing non-empty creationId is reused; otherwise a new one is
                        // generated.
                        val id = if (creationId != null && creationId.isNotEmpty()) config.creationId else CreativeInfoLoader.generateCreationId()
                        withContext(Dispatchers.IO) {
                            loadMedias(medias, config, id)
                        }
                    }
                }
                startMultiEdit(mediaInfo, config, shortVideoContext)
            }
            else -> {}
        }
        TraceRegistry.end("EditServiceImpl@7fc6.startEdit\$1\$1")
    }

    private fun startVideoEdit(mediaInfo: VideoMedia, config: EditConfig) {
        val bundle = (config.mediaInfo as VideoMedia).extraBundle
        // The format code defaults to 0 when the bundle is absent. Only GREEN_SCREEN and DEFAULT
        // lead to navigation; any other format does nothing.
        val formatCode = bundle?.getInt("open_sdk_share_format") ?: 0
        val format = ShareFormat.fromCode(formatCode)
        when {
            format === ShareFormat.GREEN_SCREEN -> {
                val videoPath = mediaInfo.getFilePath()
                val intent = EditConfigIntentBuilder.build(config, false, context)
                val extras = mediaInfo.extraBundle
                if (extras != null) {
                    intent.putExtras(extras)
                }
                val listener = config.onEnterEditListener
                intent.putExtra("file_path", videoPath)
                intent.putExtra("from_background_video", true)
                // Caps the cut length at the configured maximum shooting duration.
                intent.putExtra("cut_video_max_length", AVServiceProvider.get().getShortVideoConfig().getMaxDurationResolver().getMaxShootingDuration())
                RouteNavigator.getInstance().startGreenScreenEdit(context, intent, listener)
            }
            format === ShareFormat.DEFAULT -> {
                val videoPath = mediaInfo.getFilePath()
                val intent = EditConfigIntentBuilder.build(config, false, context)
                val extras = mediaInfo.extraBundle
                if (extras != null) {
                    intent.putExtras(extras)
                }
                // The creative model comes from a fresh ShortVideoContext built from the same
                // config.
                CreativeIntentHelper.putCreativeModel(intent, EditServiceImpl.buildShortVideoContext(config).creativeModel)
                val listener = config.onEnterEditListener
                intent.putExtra("file_path", videoPath)
                intent.getBooleanExtra("extra_enter_from_live", false)
                RouteNavigator.getInstance().startEdit(context, intent, listener)
                // When launched from EditorProSchemeLoadingActivity, that activity is finished
                // after the edit screen is started.
                if (context is EditorProSchemeLoadingActivity) {
                    val ctx = context
                    (ctx as BaseActivity).finish()
                }
            }
            else -> {}
        }
    }

    /**
     * No activity is started here. The intent is handed to the listener as if a result had
     * arrived, with request code 1 and result -1, which matches Activity.RESULT_OK.
     */
    private fun startMultiEdit(mediaInfo: MultiMedia, config: EditConfig, shortVideoContext: ShortVideoContext) {
        val mediaModels = mediaInfo.medias
        val intent = EditConfigIntentBuilder.build(config, true, context)
        val extras = mediaInfo.extraBundle
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Exactly one item gives 13 for a photo and 11 otherwise. Several items containing any
        // photo give 2, several items with no photo give 11, and an empty list also gives 11. A
        // null media list throws here.
        val uiEditFlag = when {
            mediaModels!!.size == 1 -> {
                val first = ListProtector.get(mediaModels, 0)
                if (first.isPhoto()) 13 else 11
            }
            mediaModels.isNotEmpty() -> {
                // The scan stops at the first photo it finds.
                var hasSlideshow = false
                val iter = mediaModels.iterator()
                while (iter.hasNext()) {
                    if (iter.next().isPhoto()) {
                        hasSlideshow = true
                        break
                    }
                }
                if (hasSlideshow) {
                    // Matching items get a fixed 3 s duration and 720x1280 size
                    for (model in mediaModels) {
                        // Items are picked by an image check on their file path, not by isPhoto.
                        if (FileNameResolver.isImageFile(model.getMediaPath(), false, null)) {
                            model.duration = 3000L
                            model.width = 720
                            model.height = 1280
                        }
                    }
                    2
                } else {
                    11
                }
            }
            else -> 11
        }
        // The listener exists only when the context resolves to an activity; otherwise the intent
        // is built but never delivered.
        val activity = ActivityResolver.findActivity(context)
        var listener: ActivityResultListener2? = null
        if (activity != null) {
            listener = MediaChosenResultProcessFactory.getInstance().create(activity, null, uiEditFlag, MediaChooseSession.current(), -1L)
        }
        intent.putExtra("key_short_video_context", shortVideoContext)
        intent.putExtra("key_choose_media_data", mediaModels)
        // Records the time at which the edit page is entered.
        intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
        CreativeInfoHelper.putCreativeInfo(intent, shortVideoContext.creativeInfo)
        listener?.onActivityResult(1, -1, intent)
    }
}
