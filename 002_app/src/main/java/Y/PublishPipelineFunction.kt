/*
 * Bundles twelve separate mapping steps for reactive pipelines behind one Mapper, and the
 * constructor's index chooses which private method apply runs. source carries the context each
 * step needs and is cast to a different type per index, so a source that does not match its index
 * throws. The steps probe video file info, show a duration notice, resolve and load AI content
 * items, build clip lists, blur and save a bitmap, start canvas video publishing, wrap Lottie
 * unzip sources and crop a circular avatar. loadAiContent builds another instance with index 4 to
 * post-process its own results, so the steps can also feed each other.
 */
package Y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import app.ui.ActivityResolver
import app.ui.AddClipItem
import app.ui.AiContentCache
import app.ui.AiContentItem
import app.ui.AlbumAiContentServiceProvider
import app.ui.AttrResolver
import app.ui.BitmapBlurrer
import app.ui.BitmapSaver
import app.ui.CallableTask
import app.ui.CanvasPublishScene
import app.ui.ContentSourceUtils
import app.ui.DurationProvider2
import app.ui.FeatureGate35
import app.ui.ListUtils3
import app.ui.LottieUnzipObservable
import app.ui.LottieUnzipObservableV2
import app.ui.MaybeValue
import app.ui.Mapper
import app.ui.MediaPathResolver
import app.ui.NetworkChecker3
import app.ui.NoopConsumer2
import app.ui.NoticeView3
import app.ui.Observable2
import app.ui.RecordLayoutPresenter
import app.ui.SceneHolder
import app.ui.SchedulerProvider
import app.ui.VideoFileInfoLoader
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentRepositoryImpl
import com.ss.android.ugc.aweme.social.creation.api.edit.IStoryCanvasVideoHelper
import com.ss.android.vesdk.VEUtils
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

class PublishPipelineFunction(
    var source: Any?,
    val index: Int,
) : Mapper<Any?, Any?> {

    /**
     * Ignores obj and probes the edit model's video path; a null probe result becomes an empty
     * MaybeValue.
     */
    private fun mapVideoFileInfo(obj: Any?): Any? {
        val model = source as VideoPublishEditModel
        val fileInfo = VEUtils.getVideoFileInfo(model.videoPath())
        return MaybeValue.fromNullable(fileInfo)
    }

    private fun mapUploadVideoInfo(obj: Any?): Any? {
        val model = source as VideoPublishEditModel
        // With the gate on and an upload video, the probe goes through VideoFileInfoLoader. When
        // shouldSkipProbe is true the result is an empty MaybeValue, with no fallback. In every
        // other case VEUtils probes the path.
        if (FeatureGate35.isEnabled() && model.isUploadVideo()) {
            val info = if (ContentSourceUtils.shouldSkipProbe(model)) null
            else VideoFileInfoLoader.load(model.videoPath())
            return MaybeValue.fromNullable(info)
        }
        val fallback = VEUtils.getVideoFileInfo(model.videoPath())
        return MaybeValue.fromNullable(fallback)
    }

    /**
     * Follows the same gate, skip and fallback path as mapUploadVideoInfo.
     */
    private fun mapUploadVideoInfoOnce(obj: Any?): Any? {
        val model = source as VideoPublishEditModel
        if (FeatureGate35.isEnabled() && model.isUploadVideo()) {
            val info = if (ContentSourceUtils.shouldSkipProbe(model)) null
            else VideoFileInfoLoader.load(model.videoPath())
            return MaybeValue.fromNullable(info)
        }
        val fallback = VEUtils.getVideoFileInfo(model.videoPath())
        return MaybeValue.fromNullable(fallback)
    }

    private fun mapNoticeVisibility(obj: Any?): Any? {
        val scene = source as MvChoosePhotoScene
        val isVisible = obj as Boolean?

        if (!NetworkChecker3.isOnline()) return false
        // The notice needs a duration above 60000 ms and at most 180000 ms: 120000 passes, 60000
        // fails. When the duration is in range, a null obj throws at !!.
        if (DurationProvider2.duration() <= 60000L || DurationProvider2.duration() > 180000L || !isVisible!!) return false

        // Inflate the notice view if needed
        val stub = scene.mNoticeViewViewStub
        // The stub is inflated only while it still has a parent, so it is not inflated twice.
        // After that the view is looked up by id either way.
        if (stub != null && stub.parent != null) {
            ViewUtils.inflate(stub)
        }
        scene.noticeView = scene.findViewById(R.id.q4l) as NoticeView3?

        scene.noticeView?.let { view ->
            val prevVisibility = view.visibility
            view.visibility = View.VISIBLE
            // The old visibility is read before setting VISIBLE so the animator gets both the
            // previous and the new state.
            VisibilityAnimator.animateVisibility(prevVisibility, View.VISIBLE, view)
        }

        // Whole minutes come from integer division, so 150000 ms gives 2; this is passed as the
        // format argument of the title.
        val minutes = (DurationProvider2.duration() / 60000).toInt()
        scene.noticeView?.apply {
            setTitleContent(scene.resources.getString(2131860484, minutes))
            setOnCloseClickListener(AwS517S0100000_14_I1(scene, 212))
        }

        // true is returned even when no notice view was found, because the null-safe blocks above
        // just skip.
        return true
    }

    private fun mapCachedItem(obj: Any?): Any? {
        val item = obj as AiContentItem
        val service = AlbumAiContentServiceProvider.getService()
        // Falls back to the original item when there is no service or when resolve returns null.
        return service?.resolve(item) ?: item
    }

    private fun loadAiContent(obj: Any?): Any? {
        val item = obj as AiContentItem
        val repo = source as AlbumAiContentRepositoryImpl

        // A category missing from knownIds always loads through a callable. A known category
        // reuses its cached loader if one exists, otherwise it uses a callable with a different
        // integer argument.
        val observable = if (!repo.knownIds.contains(item.categoryId)) {
            CallableTask(AiContentCallable(item, 18))
        } else {
            // Check if we already have a bound loader for this item
            val loader = AiContentCache.cacheLazy.value[item.categoryId]?.loader
            if (loader != null) {
                loader.load(item)
            } else {
                CallableTask(AiContentCallable(item, 19))
            }
        }

        // Loading is subscribed on the provider's scheduler, and each loaded value is resolved
        // through index 4 of this class. Errors go to NoopConsumer2.instance, and the success
        // handler is built with the original item.
        return observable
            .subscribeOn(SchedulerProvider.scheduler())
            .map(PublishPipelineFunction(repo, 4))
            .onError(NoopConsumer2.instance)
            .doOnSuccess(AiContentResultHandler(item, 1))
    }

    private fun buildClipItems(obj: Any?): Any? {
        val pairs = obj as List<Pair<String?, String?>>
        val items = mutableListOf<AddClipItem>()
        val sceneHolder = source as SceneHolder

        // A valid path becomes a clip that shares the current recording's music path, max
        // duration, recorded duration and music end time. Any other path is probed with VEUtils
        // and becomes a labelled clip built from the probed duration. If the probe fails, the path
        // is dropped.
        pairs.forEach { (path, label) ->
            if (MediaPathResolver.isValid(path, true, null)) {
                items.add(AddClipItem(
                    path,
                    sceneHolder.shortVideoContext.musicPath,
                    sceneHolder.shortVideoContext.cameraComponentModel.mMaxDuration.toInt(),
                    sceneHolder.shortVideoContext.recordedDuration().toInt(),
                    sceneHolder.shortVideoContext.cameraComponentModel.musicEndTime,
                    false
                ))
            } else {
                val info = VEUtils.getVideoFileInfo(path ?: "")
                if (info != null) {
                    val dur = info.duration
                    items.add(AddClipItem(path, null, 0, dur, 0, dur, true, label))
                }
            }
        }

        // Emits the whole list once; it may be empty when no pair qualifies.
        return Observable2.just(items)
    }

    private fun blurAndSave(obj: Any?): Any? {
        val bitmap = BitmapBlurrer.blur(obj as Bitmap, 0.5f, 24.0f, true)
        // If blurring returns null, nothing is drawn or saved and the result is (false, null).
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val paint = Paint().also { p ->
                val recordPresenter = source as RecordLayoutPresenter
                val ctx = ActivityResolver.contextOf(recordPresenter)
                val color = AttrResolver.resolveColor(R.attr.zr, ctx)
                p.color = color ?: 0
                // Paint alpha runs from 0 to 255, so 165 leaves the themed overlay partly
                // transparent over the blur. An unresolved color falls back to 0.
                p.alpha = 165
            }
            canvas.drawRect(rect, paint)

            val filePath = (source as RecordLayoutPresenter)
                .layoutWorkspaceComponent4.exportPath(false)
            // Saving must come before recycling, because a recycled bitmap can no longer be
            // compressed. The recycle point is then recorded with the crash checker.
            BitmapSaver.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100)

            if (!bitmap.isRecycled) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            return Pair(true, filePath)
        }
        return Pair(false, null)
    }

    private fun publishCanvasVideo(obj: Any?): Any? {
        val statusData = obj as MaybeValue<MultiEditVideoStatusRecordData>
        val statusRecord = if (statusData.isPresent) statusData.get() else null
        val videoData = statusRecord?.curMultiEditVideoRecordData
        // Only the first segment's video path is used, and only when the status, its record and
        // the video data are all present.
        val segments = if (statusData.isPresent && statusRecord != null && videoData != null) {
            videoData.segmentDataList?.let { list ->
                ListUtils3.firstElement(list)?.videoPath
            }
        } else null

        // The count covers every segment, while only the first path is checked.
        val segmentCount = videoData?.segmentDataList?.size ?: 0
        val canvasHelper = pluggableSpi(IStoryCanvasVideoHelper::class.java)
        val scene = source as CanvasPublishScene

        // An empty or missing first path, a missing helper or a canPublish refusal all emit a
        // single absent MaybeValue, so downstream gets a value rather than an error.
        return if (segments.isNullOrEmpty() || canvasHelper == null || !canvasHelper.canPublish(segmentCount, scene.sceneId())) {
            Observable2.just(MaybeValue.absent())
        } else {
            // Downstream results are delivered on the provider's scheduler through observeOn.
            Observable2.fromCallable(CanvasCallable(scene, segments, canvasHelper, 1))
                .observeOn(SchedulerProvider.scheduler())
        }
    }

    /**
     * Adapts a path-based unzip source into an Observable2.
     */
    private fun wrapLottieV2(obj: Any?): Any? {
        val path = obj as String
        return Observable2.toObservable(LottieUnzipObservableV2(path))
    }

    /**
     * Same adaptation as wrapLottieV2, using LottieUnzipObservable.
     */
    private fun wrapLottieV1(obj: Any?): Any? {
        val path = obj as String
        return Observable2.toObservable(LottieUnzipObservable(path))
    }

    private fun circleAvatar(obj: Any?): Any? {
        val raw = obj as Bitmap
        // Scaling to a fixed 61 by 61 makes the diameter 61 with both offsets 0 and a radius of
        // 30.5. The centering math only matters if the size ever differs per axis.
        val size = 61
        val scaled = Bitmap.createScaledBitmap(raw, size, size, true)
        val diameter = kotlin.math.min(scaled.width, scaled.height)
        val srcLeft = (scaled.width - diameter) / 2
        val srcTop = (scaled.height - diameter) / 2
        val srcRect = Rect(srcLeft, srcTop, srcLeft + diameter, srcTop + diameter)
        val dstRect = Rect(0, 0, diameter, diameter)

        // The circle is drawn first as a mask. SRC_IN then keeps only the bitmap pixels inside it,
        // so the corners of the ARGB_8888 result stay transparent.
        val result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().also {
            it.isAntiAlias = true
            it.isFilterBitmap = true
            it.isDither = true
        }
        val radius = diameter / 2.0f
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaled, srcRect, dstRect, paint)
        return result
    }

    /**
     * Any index outside 0 to 11 returns null.
     */
    override fun apply(obj: Any?): Any? {
        return when (index) {
            0 -> mapVideoFileInfo(obj)
            1 -> mapUploadVideoInfo(obj)
            2 -> mapUploadVideoInfoOnce(obj)
            3 -> mapNoticeVisibility(obj)
            4 -> mapCachedItem(obj)
            5 -> loadAiContent(obj)
            6 -> buildClipItems(obj)
            7 -> blurAndSave(obj)
            8 -> publishCanvasVideo(obj)
            9 -> wrapLottieV2(obj)
            10 -> wrapLottieV1(obj)
            11 -> circleAvatar(obj)
            else -> null
        }
    }
}
