/*
 * Runs the next step of the video-to-sticker flow. `startNextTask` first copies the preview
 * position into the trim start for single-frame mode. It then launches on a main-thread scope,
 * checks that the activity is visible and calls `nextTask`. `nextTask` shows a loading view and
 * generates stickers on a separate dispatcher. It then dismisses the view and reports success or
 * failure through a per-run `TrackingRecord`. On success, the result and the text of each sticker
 * are sent as a video card through the IM sticker service. `onDestroy` cancels the scope, which
 * stops any run still in progress.
 */
package app.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import be.BaseComponent

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.preview.Video2StickerEditPreviewApi
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.text.Video2StickerTextApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Video2StickerTopBarComponent(
    parentScene: app.ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<
    VisibilityControl,
    CropVisibilityScene,
    Video2StickerTopBarViewStates,
    Video2StickerTopBarActions
        >(parentScene), VisibilityControl, DiContainerOwner {

    // Resolved from the container on first read.
    val activity: FragmentActivity by diContainer.inject(FragmentActivity::class.java)
    val model: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java)
    val editPreviewApi: Video2StickerEditPreviewApi by diContainer.inject(Video2StickerEditPreviewApi::class.java)
    val video2StickerTextApi: Video2StickerTextApi by diContainer.inject(Video2StickerTextApi::class.java)
    val video2StickerModel: Video2StickerModel by diContainer.inject(Video2StickerModel::class.java)
    private val avListenableActivityRegistry: AVListenableActivityRegistry by diContainer.inject(AVListenableActivityRegistry::class.java)
    // Exists only during one `nextTask` run and is reset to null at its end.
    var trackingRecord: TrackingRecord? = null
    // `MainScope` dispatches on the main thread, so launched work starts there.
    private val coroutineScope = MainScope()
    // Backs `trackingInfo`, so the loading view is created only when first shown.
    private val lazyTrackingInfo = lazy { LoadingDialogProvider2(this) }
    // Captured at construction; `sendVideoCard` receives the time elapsed since then as its
    // duration.
    private val startTimeMillis = System.currentTimeMillis()

    override val primaryViewProvider: () -> Video2StickerTopBarViewStates = { EmptyStateProvider() }
    override val secondaryViewProvider: () -> Video2StickerTopBarActions = { StateProviderLambda(this) }


    // Always true, so `finishActivityIfAllowed` always finishes the activity.
    fun canFinishActivity() = true

    fun finishActivityIfAllowed() {
        if (canFinishActivity())
            activity.finish()
    }

    // Installed into `nextTask`'s context.
    private val exceptionHandler: CoroutineExceptionHandler = CompileErrorHandler(CoroutineExceptionHandler.Key, this)

    /**
     * 跳转下一步
     */
    fun startNextTask() {
        // Runs before launching so the start time matches the preview position at the moment of
        // the call.
        syncTrimStartTime()
        coroutineScope.launch {
            if (checkActivityVisible()) {
                nextTask()
            }
        }
    }

    override fun show() {
        super.show()
        setState(SizeFlagLambda())
    }

    override fun hide() {
        setState(SizeStateMapper())
    }

    /**
     * 单帧模式下，用预览当前的值更新 video2StickerModel.videoTimeTrimData 的起始时间
     */
    private fun syncTrimStartTime() {
        if (video2StickerModel.videoTimeTrimData.isSingleFrame) {
            // `requireNotNull` throws `IllegalArgumentException` if the preview editor has no
            // value yet.
            video2StickerModel.videoTimeTrimData.startTime =
                requireNotNull(editPreviewApi.previewEditor().value).currentPosition()
        }
    }

    suspend fun checkActivityVisible(): Boolean {
        // When the activity is not visible, a back-key handler is registered on Main and false is
        // returned, so `nextTask` is skipped.
        if (ActivityVisibilityUtils.isVisible(activity)) {
            return true
        }
        withContext(Dispatchers.Main) {
            avListenableActivityRegistry.register(BackKeyHandler(this@Video2StickerTopBarComponent))
        }
        return false
    }

    suspend fun nextTask() = withContext(exceptionHandler) {
        if (trackingRecord != null) {
            ServiceLocator.get().isDebugConfigOpen()
        }
        // The record is created with 1 for a single-frame trim and 0 otherwise, and is stamped
        // with the current time.
        trackingRecord = TrackingRecord(if (video2StickerModel.videoTimeTrimData.isSingleFrame) 1 else 0).apply {
            startTime = System.currentTimeMillis()
        }
        ViewUtils.show(trackingInfo)
        // Generation runs off the main thread, and the caller suspends until it returns; the
        // loading view stays up meanwhile.
        val compileResult = withContext(Dispatchers.LIZJ) {
            Video2StickerHelper.generateStickers(
                activity,
                model,
                requireNotNull(editPreviewApi.previewEditor().value),
                video2StickerTextApi,
                requireNotNull(trackingRecord)
            )
        }
        ViewUtils.dismiss(trackingInfo)
        // A null result counts as failure and is reported with error code 0.
        if (compileResult?.success == true) {
            trackingRecord?.let {
                // The duration is measured from `compileStartTime`, not from the `startTime` set
                // above.
                it.compileDuration = System.currentTimeMillis() - it.compileStartTime
                it.reportSuccess(null, 0, 0, false, null)
            }
            reportCompileResult(compileResult)
        } else {
            trackingRecord?.reportFailure(compileResult?.errorCode ?: 0, "")
        }

        // 清空
        trackingRecord = null
    }

    val trackingInfo by lazyTrackingInfo


    // Sticker texts are collected in list order, one entry per sticker.
    fun reportCompileResult(compileResult: CompileResult) {
        val video2StickerTextApi = video2StickerTextApi
        val list = video2StickerTextApi.stickers

        val arrayList = arrayListOf<String>()
        for (model in list) {
            val textStr = model.textStr
            arrayList.add(textStr)
        }
        val imStickerManager = IMStickerUgcServiceHolder.getService()
        // `entryMode` becomes an empty string when the intent, the extras or the key is missing,
        // or when reading any of them throws.
        imStickerManager.sendVideoCard(
            activity = activity,
            path = compileResult.path,
            awemeId = video2StickerModel.originVideoInfo.awemeId,
            isImage = compileResult.isImage,
            authorUid = video2StickerModel.originVideoInfo.secUserId,
            width = compileResult.width,
            height = compileResult.height,
            duration = System.currentTimeMillis() - startTimeMillis,
            versionStringList = arrayList,
            hasTimeTrim = Video2StickerUtils.hasTimeTrim(video2StickerModel),
            entryMode = activity.intent?.safeGetExtras()?.safeGetBundleValue("video2sticker_entry_mode")?.toString() ?: ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending `nextTask`, including one waiting on sticker generation.
        coroutineScope.cancel(null)
    }


    override fun onCreate() {
        super.onCreate()
        avListenableActivityRegistry.register(BackKeyHandler(this))
    }

    companion object {
        /**
         * Returns null for a null bundle, and also when reading the value throws an exception or
         * `OutOfMemoryError`.
         */
        private fun Bundle?.safeGetBundleValue(propName: String): Any? {
            return try {
                this?.get(propName)
            } catch (oom: OutOfMemoryError) {
                null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Reading extras may throw while unparceling; null is returned instead.
         */
        private fun Intent.safeGetExtras(): Bundle? {
            return try {
                extras
            } catch (e: Exception) {
                null
            }
        }
    }

}
