/*
 * Lets the user switch the editor's main image between the canvas data's primary source path and
 * the reveal story's alternate image. Both paths are read once and kept for reuse. When `lazyMode`
 * is below zero, `Lazy` delegates hold them, nulls included. Otherwise nullable caches hold them,
 * refilled on each read while null. Each successful swap rewrites the first slot's AV file,
 * commits, then flips `swapImageIndex` and mirrors it into `sourceInfo[0]` and the story model.
 * Creating the component shows a one-time swap guide overlay.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class RevealSwapController(override val diContainer: DiContainer) : BaseComponent(), EditorApi,
    DiContainerOwner {

    val editModel: VideoPublishEditModel by di()
    private val editPreviewApi: EditPreviewApi by di()
    private val guideOverlayApi: GuideOverlayApi? by diLazy()

    val revealStoryModel: RevealStoryCreationModel?
        get() = editModel.creativeModel.storyModel.revealStoryInfos

    private var cachedSourcePath: String? = null
    private var cachedAltImagePath: String? = null

    private val lazyMode: Int = FeatureFlags9.lazyMode

    private val lazySourcePath: Lazy<String?>? = if (lazyMode < 0) lazy {
        editModel.canvasVideoData?.sourceInfo?.firstOrNull()
    } else null

    private val lazyAltImagePath: Lazy<String?>? = if (lazyMode < 0) lazy {
        revealStoryModel?.swapAltImagePath
    } else null

    private val primarySourcePath: String?
        get() = if (lazyMode < 0) {
            lazySourcePath!!.value
        } else {
            cachedSourcePath ?: editModel.canvasVideoData?.sourceInfo?.firstOrNull().also {
                cachedSourcePath = it
            }
        }

    private val altImagePath: String?
        get() = if (lazyMode < 0) {
            lazyAltImagePath!!.value
        } else {
            // A null result is stored too, so the lookup repeats on the next read until a value
            // appears.
            cachedAltImagePath ?: revealStoryModel?.swapAltImagePath.also {
                cachedAltImagePath = it
            }
        }
    override fun hasSwapImages(): Boolean {
        val src = primarySourcePath ?: return false
        if (src.isEmpty()) return false
        val alt = altImagePath ?: return false
        if (alt.isEmpty()) return false
        return true
    }

    /**
     * Read from the story model at construction; 0 means the original source is showing, and any
     * other value is treated as the alternate.
     */
    private var swapImageIndex: Int = revealStoryModel?.swapImageIndex ?: 0

    override fun swapRevealPhoto() {
        val sourcePath = primarySourcePath
        val altPath = altImagePath
        // The source path is read and kept before `sourceInfo[0]` is overwritten below. A later
        // swap back therefore still returns the original source rather than the alternate just
        // written there.
        if (sourcePath.isNullOrEmpty() || altPath.isNullOrEmpty()) return

        // Example: index 0 targets `altPath` and sets next to 1; index 1 targets `sourcePath` and
        // sets next to 0.
        val isUsingOriginal = swapImageIndex == 0
        val targetPath = if (isUsingOriginal) altPath else sourcePath
        val nextIndex = if (isUsingOriginal) 1 else 0

        val success = replaceMainSegmentWithImage(targetPath)
        // On a failed replacement the index, canvas data and story model stay unchanged.
        if (!success) return

        swapImageIndex = nextIndex

        editModel.canvasVideoData?.let { canvasData ->
            val sourceInfo = canvasData.sourceInfo
            if (sourceInfo != null && !sourceInfo.isEmpty()) {
                sourceInfo[0] = targetPath
            }
        }

        revealStoryModel?.swapImageIndex = nextIndex

        Logger6.info(LogTag.REVEAL, "RevealPhotoSwitch swapped to index=$nextIndex")
    }

    private fun replaceMainSegmentWithImage(newPath: String): Boolean {
        // Returns false without touching the model if the preview is not a `CancelableCaption` or
        // any link down to the first slot's video segment is missing.
        val preview = editPreviewApi.startTime().value as? CancelableCaption ?: return false
        val editor = preview.editor
        val nleModel = editor.model ?: return false
        val mainTrack = nleModel.mainTrack ?: return false
        val mainSlot = mainTrack.sortedSlots?.firstOrNull() ?: return false

        val segmentVideo = NLESegmentVideo.dynamicCast(mainSlot.mainSegment) ?: return false

        val imageResource = NLEResourceAV().apply {
            resourceFile = newPath
            resourceType = NLEResType.IMAGE
            hasAudio = false
        }

        // The dirty flag is set before `commit` so the preview treats the model as changed.
        segmentVideo.avFile = imageResource
        preview.dirty = true
        editor.commit()

        return true
    }

    override fun onCreate() {
        super.onCreate()
        showSwapGuideOverlay()
    }

    private fun showSwapGuideOverlay() {
        // Skips the guide when the experiment setting reads true.
        if (ExperimentSettings.get(false, "reveal_story_guide_edit_swap_overlay_shown") as Boolean) {
            return
        }
        val overlay = guideOverlayApi ?: return
        // The shared swap-image guide gets its content before it is shown.
        val guide = EditGuideOverlays.swapImage
        // Content is set on the shared guide object before it is shown, replacing any earlier
        // content.
        guide.content = { RevealSwapGuideContent() }
        overlay.show(guide)
    }

    override fun asEditorApi(): EditorApi {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asEditorApi()
        return this
    }
}
