/*
 * Runs one of nineteen background jobs, picked by the integer type, against an untyped target that
 * each branch casts to the type it needs. Most branches wrap their work in TraceLogger.begin and
 * TraceLogger.end with the same label, and chain the end call with also so that it runs after the
 * result is computed. The jobs cover releasing preview and frame-parser resources, scanning album
 * media for live photos, checking image sizes, deleting temporary files, building publish data,
 * legality checks, download callbacks, and a toast. Each branch returns Unit, null or the value of
 * its work, and unknown types return null.
 */
package Y

import app.ui.CanvasStyleHelper
import app.ui.CoverPathStore
import app.DownloadListener
import app.DownloadTask
import app.ui.DraftDeleteRequest
import app.ui.DraftNotice
import app.ui.EventParams3
import app.EventReporter6
import app.ui.FileChecker
import app.ui.FrameReleaseTask
import app.HostActivity
import app.ui.ImageResizeHelper
import app.ui.ImageSizeReader
import app.ui.IoScheduler
import app.ui.ListUtils3
import app.ui.LivePhotoCache
import app.ui.LivePhotoUpdateTask
import app.LocalFile
import app.ui.Logger11
import app.ui.MvImageAlbumAdapter
import app.ui.Observable3
import app.PreviewPlayer
import app.RecordDockBarScene
import app.ui.RecyclerAdapter
import app.ui.ServiceLocator5
import app.ui.StickerModuleHelper
import app.ui.TemplateZipper
import app.ui.ToastHelper10
import app.TraceLogger
import app.ui.VideoLegalChecker

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.effectmanager.common.utils.FileUtils
import com.ss.android.vesdk.VEUtils

import java.util.concurrent.Callable

import hypic.HypicDescriptionHelper

/**
 * Runs one of several background tasks on [target], selected by [type].
 */
class ACallableS380S0100000_14_I1(var target: Any?, val type: Int) : Callable<Any?> {

    /**
     * Keeps only the listener as target and the type; progress, downloadedBytes and totalBytes are
     * not stored, so call never sees them.
     */
    constructor(listener: DownloadListener, progress: Int, downloadedBytes: Long, totalBytes: Long, type: Int) : this(listener, type)

    override fun call(): Any? {
        return when (type) {
            0 -> {
                //PreviewVideoScene@cc2a.onDestroyView$1$1
                TraceLogger.begin("PreviewVideoScene@cc2a.onDestroyView\$1\$1")
                (target as PreviewPlayer).destroy()
                kotlin.Unit.also { TraceLogger.end("PreviewVideoScene@cc2a.onDestroyView\$1\$1") }
            }
            1 -> {
                //VEMediaParserFrameProviderImpl@276f.releaseFrames$1
                TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.releaseFrames\$1")
                // The frame cache is taken before releaseParser. Deletion failures are swallowed,
                // so the parser is still released when a delete throws.
                val cache = (target as VEMediaParserFrameProviderImpl).frameCache()
                try {
                    cache.cacheFile().delete()
                    // The cache file is deleted before its directory, so the directory is empty
                    // when its own delete runs.
                    cache.cacheFile().directory.delete()
                } catch (e: Exception) {
                }
                (target as VEMediaParserFrameProviderImpl).releaseParser()
                kotlin.Unit.also { TraceLogger.end("VEMediaParserFrameProviderImpl@276f.releaseFrames\$1") }
            }
            2 -> {
                //VEMediaParserProviderV2@d09d.releaseFrames$1
                TraceLogger.begin("VEMediaParserProviderV2@d09d.releaseFrames\$1")
                (target as VEMediaParserProviderV2).releaseParser()
                // Unlike type 1, this branch releases the parser before it clears the cache. It
                // then hands the rest of the cleanup to releaseExecutor, so that work finishes
                // after this call returns.
                val cache = (target as VEMediaParserProviderV2).aiLivePhotoApi.value
                try {
                    cache.cacheFile().delete()
                    cache.cacheFile().directory.delete()
                } catch (e: Exception) {
                }
                (target as VEMediaParserProviderV2).releaseExecutor.execute(FrameReleaseTask(target as VEMediaParserProviderV2))
                val fetchStartTimes = (target as VEMediaParserProviderV2).editExitApi
                // Reports only when timings were recorded: for example, three entries give a
                // joined "duration" string and a "count" of 3.
                if (fetchStartTimes.isNotEmpty()) {
                    val eventParams = EventParams3()
                    eventParams.putString(ListUtils3.joinToString(fetchStartTimes), "duration")
                    eventParams.putInt(fetchStartTimes.size, "count")
                    eventParams.put("scene", "video_clip")
                    EventReporter6.report("tool_performance_fetch_frames", eventParams.params)
                }
                kotlin.Unit.also { TraceLogger.end("VEMediaParserProviderV2@d09d.releaseFrames\$1") }
            }
            3 -> {
                //MvImageAlbumAdapter@5488.updateImageLivePhotoInfo$1L
                (target as MvImageAlbumAdapter).let {
                    TraceLogger.begin("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$1L")
                    // Returns true once any live photo is found, even when livePhotoBucket is null
                    // and the photo is not added to it.
                    var needNotify = false
                    val livePhotoCache = LivePhotoCache.get()
                    val livePhotoBucket = it.livePhotoBucket()
                    var scannedCount = 0
                    var livePhotoCount = 0
                    var notifiedCount = 0
                    // Scans only the media list of the first group, read through ListProtector.
                    for (mediaModel in ListProtector.get(it.mediaGroups, 0).mediaList) {
                        scannedCount++
                        val mediaPath = mediaModel.filePath()
                        // Results from the cache are reused. On a miss the JPEG is inspected and 1
                        // or 0 is stored under the path, so each path is inspected at most once
                        // while the cache holds it.
                        val isLivePhoto = if (livePhotoCache.containsKey(mediaPath)) {
                            livePhotoCache[mediaPath] == 1
                        } else {
                            val result = if (VEUtils.isLivePhotoForJPEGFile(mediaPath, null, false)) 1 else 0
                            LivePhotoCache.put(result, mediaPath)
                            result != 0
                        }
                        if (isLivePhoto) {
                            mediaModel.subType = 1
                            if (livePhotoBucket != null) {
                                livePhotoBucket.models.add(mediaModel)
                                // Counts only photos added to the bucket, so the periodic refresh
                                // below never fires when the bucket is null.
                                livePhotoCount++
                            }
                            needNotify = true
                        }
                        // Every 50 scanned items, refresh the view if new live photos were found
                        if (scannedCount % 50 == 0 && livePhotoCount > notifiedCount) {
                            // For example, with 120 items and 3 live photos by item 50, an update
                            // is posted at 50 and notifiedCount becomes 3. If no more are found by
                            // 100, nothing is posted there.
                            Observable3.create(LivePhotoUpdateTask(it, livePhotoBucket, needNotify)).subscribeOn(IoScheduler.io()).start()
                            notifiedCount = livePhotoCount
                        }
                    }
                    needNotify
                }.also { TraceLogger.end("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$1L") }
            }
            4 -> {
                //VideoImageMixedHelper@c682.check4KVideo$1
                TraceLogger.begin("VideoImageMixedHelper@c682.check4KVideo\$1")
                (target as List<MediaModel>).firstOrNull { mediaModel ->
                    if (ImageResizeHelper.isSkippable(mediaModel.filePath())) {
                        // Skippable paths never match, whatever their size.
                        return@firstOrNull false
                    } else {
                        // Fills in missing dimensions from the file, and only when the reader
                        // returns 0. The values are written back onto the model, so later readers
                        // see them too.
                        if (mediaModel.width <= 0 || mediaModel.height <= 0) {
                            val result = IntArray(10)
                            if (ImageSizeReader.read(mediaModel.filePath(), result) == 0) {
                                mediaModel.width = result[0]
                                mediaModel.height = result[1]
                            }
                        }
                        // Matches when the smaller side is over 1100. For example, 1920x1080 gives
                        // 1080 and does not match, while 3840x2160 gives 2160 and does. The branch
                        // returns the first matching path, or null.
                        return@firstOrNull kotlin.math.min(mediaModel.width, mediaModel.height) > 1100
                    }
                }?.filePath().also { TraceLogger.end("VideoImageMixedHelper@c682.check4KVideo\$1") }
            }
            5 -> {
                //VideoImageMixedHelper@c682.deleteTempResizeImage$1
                TraceLogger.begin("VideoImageMixedHelper@c682.deleteTempResizeImage\$1")
                // Deletes the temporary resized image for this creative only when the file exists.
                ImageResizeHelper.tempPath(target as CreativeInfo).also {
                    if (FileChecker.exists(it)) {
                        ImageResizeHelper.delete(LocalFile(it))
                    }
                }
                TraceLogger.end("VideoImageMixedHelper@c682.deleteTempResizeImage\$1")
                null
            }
            6 -> {
                //VideoPublishContainerScene@d2f3.buildHypicDesc$1L
                (target as VideoPublishContainerScene).let {
                    TraceLogger.begin("VideoPublishContainerScene@d2f3.buildHypicDesc\$1L")
                    it.editModel?.importInfoList?.forEach { info ->
                        if (info.hypicDescription == null) {
                            // Fills only descriptions that are still null. It prefers
                            // originImportPath, then realImportPath, then an empty string. Nothing
                            // happens when editModel or its list is null.
                            info.hypicDescription = HypicDescriptionHelper.describe(info.originImportPath ?: info.realImportPath ?: "")
                        }
                    }
                }
                TraceLogger.end("VideoPublishContainerScene@d2f3.buildHypicDesc\$1L")
                null
            }
            7 -> {
                //VideoPublishContainerScene@d2f3.buildAutoCutTemplateZip$1L
                (target as VideoPublishContainerScene).let {
                    TraceLogger.begin("VideoPublishContainerScene@d2f3.buildAutoCutTemplateZip\$1L")
                    val editModel = it.editModel
                    // Builds the template zip from the whole edit model and stores the resulting
                    // path on its auto-cut anchor model.
                    editModel.creativeModel.autoCutAnchorModel.templateZipPath = TemplateZipper.zip(editModel)
                }
                TraceLogger.end("VideoPublishContainerScene@d2f3.buildAutoCutTemplateZip\$1L")
                null
            }
            8 -> {
                //WrapLinearLayoutManager@119c.notifyDataChangeAsync$1
                TraceLogger.begin("WrapLinearLayoutManager@119c.notifyDataChangeAsync\$1")
                (target as RecyclerAdapter).let {
                    try {
                        // Any exception from the refresh is logged under the adapter's class name
                        // and not rethrown, so the trace end below still runs.
                        it.notifyDataSetChanged()
                    } catch (ex: Exception) {
                        Logger11.error(it.javaClass.name, ex)
                    }
                }
                TraceLogger.end("WrapLinearLayoutManager@119c.notifyDataChangeAsync\$1")
                null
            }
            9 -> {
                //RecordDockBarScene@443f.initStickerModule$2$1
                TraceLogger.begin("RecordDockBarScene@443f.initStickerModule\$2\$1")
                (target as RecordDockBarScene).let {
                    // Compares the sticker setting with == true, so a null value counts as false.
                    StickerModuleHelper.init(it.getShortVideoContext(), it.getRecordControlApi2(), it.record.stickerSettings().value() == true, "")
                }
                kotlin.Unit.also { TraceLogger.end("RecordDockBarScene@443f.initStickerModule\$2\$1") }
            }
            10 -> {
                //ImageEditRootScene@a14e.buildPublishIntent$2
                TraceLogger.begin("ImageEditRootScene@a14e.buildPublishIntent\$2")
                // Removes the current cover file first, then records the same path in
                // CoverPathStore.
                FileUtils.removeFile((target as VideoPublishEditModel).videoCoverPath)
                CoverPathStore.save(target as VideoPublishEditModel, (target as VideoPublishEditModel).videoCoverPath)
                kotlin.Unit.also { TraceLogger.end("ImageEditRootScene@a14e.buildPublishIntent\$2") }
            }
            11 -> {
                //Editor1VideoLegalChecker@e914.isCanImport$1
                TraceLogger.begin("Editor1VideoLegalChecker@e914.isCanImport\$1")
                // Returns the checker's result for this media model. Type 12 runs the same check
                // under a different trace label.
                VideoLegalChecker.check(target as MediaModel).also { TraceLogger.end("Editor1VideoLegalChecker@e914.isCanImport\$1") }
            }
            12 -> {
                //LocalVideoLegalChecker@3c01.checkVideoLegal$checkWithVEIsCanImport$1
                TraceLogger.begin("LocalVideoLegalChecker@3c01.checkVideoLegal\$checkWithVEIsCanImport\$1")
                VideoLegalChecker.check(target as MediaModel).also { TraceLogger.end("LocalVideoLegalChecker@3c01.checkVideoLegal\$checkWithVEIsCanImport\$1") }
            }
            13 -> {
                //DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onProgress$1
                TraceLogger.begin("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onProgress\$1")
                (target as DownloadListener).onProgress()
                kotlin.Unit.also { TraceLogger.end("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onProgress\$1") }
            }
            14 -> {
                //DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onStart$1
                TraceLogger.begin("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onStart\$1")
                (target as DownloadListener).onStart()
                kotlin.Unit.also { TraceLogger.end("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener\$1\$onStart\$1") }
            }
            15 -> {
                //IMStickerFetchUtil@7966.runOnBackgroundThread$1
                TraceLogger.begin("IMStickerFetchUtil@7966.runOnBackgroundThread\$1")
                (target as Function0<*>).invoke()
                kotlin.Unit.also { TraceLogger.end("IMStickerFetchUtil@7966.runOnBackgroundThread\$1") }
            }
            16 -> {
                //DownloadCanvasStyleTask@348c.runInternal$2
                TraceLogger.begin("DownloadCanvasStyleTask@348c.runInternal\$2")
                // Returns whatever CanvasStyleHelper.generate produces for the task's URL, with
                // null as the second argument.
                CanvasStyleHelper.generate((target as DownloadTask).url, null).also { TraceLogger.end("DownloadCanvasStyleTask@348c.runInternal\$2") }
            }
            17 -> {
                (target as AwemeDraft).also {
                    // This is the only branch without tracing. It asks the draft service to delete
                    // the offline draft, attaching a notice built from two fixed strings, with a
                    // null second argument, and returns null.
                    ServiceLocator5.get().editService().draftService().deleteOfflineDraft(DraftDeleteRequest(it, DraftNotice("DraftEditHelper not Support", "deleteOfflineDraft")), null)
                }
                null
            }
            18 -> {
                //SavePhotoStickerResultProcessorImpl@cdc0.onResult$2
                TraceLogger.begin("SavePhotoStickerResultProcessorImpl@cdc0.onResult\$2")
                (target as HostActivity).let {
                    // Shows a toast on the host activity, built with a message resource and the
                    // legacy toast flag.
                    ToastHelper10.show(it, 2045, CreativeToastBuilder().apply {
                        this.messageRes(2131834331)
                        this.isTuxToastLegacy(true)
                    })
                }
                kotlin.Unit.also { TraceLogger.end("SavePhotoStickerResultProcessorImpl@cdc0.onResult\$2") }
            }
            else -> null
        }
    }
}
