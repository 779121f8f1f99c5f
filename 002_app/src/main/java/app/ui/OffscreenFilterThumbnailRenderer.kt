/*
 * Renders a filtered thumbnail of a base bitmap off screen. It writes the bitmap to a JPEG in the
 * cache directory, loads it as an image track into an NLEEditorSession, applies a filter, and
 * captures a frame of size by size pixels. The session and the file path are both cached per
 * filterKey, so repeated calls with the same key only reapply the filter and capture again.
 * warmupEditor and renderFiltered both run under one Mutex on the given dispatcher, and both call
 * cacheBitmap first, which drops the session whenever the base file has to be rewritten.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 用一個 NLEEditorSession 完成「base 圖片 → 套 filter」並取回 frame；session 依 filterKey 保留，
 *   同一 filterKey 再次呼叫 [renderFiltered] 時直接在既有 session 上套新強度。
 *
 *   - [cacheBitmap]：把 base bitmap 存到 cacheDir/edit_filter_thumb_nle/base_<key>.jpg，回 path。
 *   - [renderFiltered]：依 filterKey 管理 session；沒有可用 session 時從無到有建 session（冷路），
 *     filterKey 沒變就直接套新 [value] 到既有 session 拿 frame（熱路）；filterKey 變了或熱路失敗才
 *     release 舊 session + 重建。
 *   - [releaseSession]：釋放 native 資源。
 */
internal class OffscreenFilterThumbnailRenderer(
    private val cacheDir: java.io.File,
    private val size: Int,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Set together with sessionFilterKey, only after a successful prepare and play; releaseSession
     * clears both.
     */
    private var session: NLEEditorSession? = null
    private var sessionFilterKey: String? = null
    /**
     * Paired with cachedFilterKey; a hit also requires the file at this path to still exist.
     */
    private var cachedPath: String? = null
    private var cachedFilterKey: String? = null
    /**
     * Serializes warmupEditor and renderFiltered, because both read and replace session and the
     * cached path.
     */
    private val mutex = Mutex()

    init {
        // Creates the subdirectory that the base JPEG and the per-key session directories are
        // written into; the result is ignored.
        java.io.File(cacheDir, "edit_filter_thumb_nle").mkdirs()
    }

    /** 把底圖寫到暫存檔並回傳 path；同 filterKey 且檔案仍在時直接回傳已快取的 path，寫檔失敗回 null。 */
    fun cacheBitmap(bitmap: Bitmap, filterKey: String): String? {
        if (cachedPath != null && cachedFilterKey == filterKey && java.io.File(cachedPath!!).exists()) {
            return cachedPath
        }
        // Any cache miss releases the current session, so a session never outlives the base file
        // it was built from.
        releaseSession()
        return kotlin.runCatching {
            // The name comes from filterKey.hashCode(), so calls with the same key overwrite the
            // same file.
            val file = java.io.File(cacheDir, "edit_filter_thumb_nle/base_${filterKey.hashCode()}.jpg")
            // If compress returns false, the return null exits cacheBitmap directly and leaves the
            // cached fields unchanged; a thrown exception becomes null through getOrNull.
            SafeFileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) return null
            }
            cachedPath = file.absolutePath
            cachedFilterKey = filterKey
            file.absolutePath
        }.getOrNull()
    }

    /** 釋放 native session；之後再 renderFiltered 會重建。 */
    fun releaseSession() {
        session?.destroy()
        session = null
        sessionFilterKey = null
    }

    /** 先用 [cacheBitmap] 確保底圖已寫到暫存檔，再建好只含底圖的 NLEEditorSession 並 play；
     *   同 filterKey 已有 session 時不重建。之後同 key 的 [renderFiltered] 直接走熱路。
     *   建立前先 release 舊 session，避免累積 native session。
     */
    suspend fun warmupEditor(
        baseBitmap: Bitmap,
        filterKey: String,
    ) = mutex.withLock {
        withContext(dispatcher) {
            // No work is done when a session for this key is already playing.
            if (session != null && sessionFilterKey == filterKey) return@withContext
            // On failure no session is left, because cacheBitmap may already have released the old
            // one.
            val path = cacheBitmap(baseBitmap, filterKey) ?: return@withContext
            // 重建 session 前先 release 舊 session
            releaseSession()

            // Uses the same per-key directory as the cold path in renderFiltered.
            val warmDir = java.io.File(cacheDir, "edit_filter_thumb_nle/session_${filterKey.hashCode()}")
            warmDir.mkdirs()
            val newSession = NLEEditorSession(
                warmDir.absolutePath,
                EditEntrySource.DEFAULT,
                UploadType.UPLOAD_OTHER,
                isForPhotoMovie = true,
                null,
            )
            // The warm session holds only the base image; the filter is added later by
            // renderFiltered on the hot path.
            addImageTrack(newSession.model, path, baseBitmap.width, baseBitmap.height)
            newSession.seek()
            newSession.syncModel()
            val prepRet = newSession.prepare()
            // A non-zero prepare result discards the new session, so session stays null and the
            // next render takes the cold path.
            if (prepRet != 0) {
                newSession.destroy()
                return@withContext
            }
            newSession.play()
            // Stored only after play, so the hot path never sees a half-built session.
            session = newSession
            sessionFilterKey = filterKey
        }
    }

    /** 寫入濾鏡：composer filter 寫到 "COLOR" track，其他寫到 "COLOR_NO_COMPOSER" track；
     *   先清掉另一種 track 上的 slot，避免兩種濾鏡疊加。 */
    private fun applyFilter(
        owner: NLEEditorContext,
        filterBean: FilterBean,
        value: Float,
    ) {
        // With no model, nothing is applied and the caller still goes on to capture a frame.
        val model = owner.model ?: return
        if (FilterFlagChecker.isComposerFilter(filterBean)) {
            // Clears slots of the other filter kind first, so a switch between composer and
            // non-composer filters leaves only one applied.
            removeTracksByType(model, "COLOR_NO_COMPOSER")
            getOrCreateTrack(
                model = model,
                trackType = "COLOR",
                targetZIndex = FilterLevel.COLOR.level,
            )
            val ops = ComposerFilterBuilder(FilterLevel.COLOR).also {
                it.setResource(filterBean.filterFolder, filterBean.resId)
                it.setStrength(value, filterBean.filterFolder, FilterFlagChecker.composerKey(filterBean))
                filterBean.extra?.let { extra -> it.addExtra(filterBean.filterFolder, extra) }
            }
            ComposerFilterApplier(ops, refreshEffectRes = false).applyTo(owner)
        } else {
            removeTracksByType(model, "COLOR")
            getOrCreateTrack(
                model = model,
                trackType = "COLOR_NO_COMPOSER",
                targetZIndex = null,
            )
            val ops = MediaFilterOptions(MediaFilterType.COLOR_NO_COMPOSER).also {
                it.folder = filterBean.filterFolder
                it.resId = filterBean.resId
                it.min = 0f
                it.strength = value
                it.enable = true
            }
            MediaFilterApplier(ops).applyTo(owner)
        }
    }

    /**
     * Returns the base bitmap with filterBean applied at value, or null if the file write, prepare
     * or frame capture fails. It reuses the session for the same filterKey and otherwise builds a
     * new one.
     */
    suspend fun renderFiltered(
        baseBitmap: Bitmap,
        filterKey: String,
        filterBean: FilterBean,
        value: Float,
    ): Bitmap? = mutex.withLock {
        withContext(dispatcher) {
            // cacheBitmap runs before session is read because a cache miss releases the session;
            // reading it afterwards keeps a released session from being reused.
            val path = cacheBitmap(baseBitmap, filterKey) ?: return@withContext null
            val w = baseBitmap.width
            val h = baseBitmap.height

            var sess = session
            var reused = false

            if (sess != null && sessionFilterKey == filterKey) {
                // hot path：複用 session 套新強度；refreshCurrentFrame 或 prepare 其一成功即可直接取 frame
                applyFilter(sess.editorContext, filterBean, value)
                sess.seek()
                // Short-circuits: prepare is only tried when refreshCurrentFrame returns non-zero.
                if (sess.refreshCurrentFrame() == 0 || sess.prepare() == 0) {
                    reused = true
                } else {
                    // A failed hot path falls through to the cold path and builds a fresh session.
                    releaseSession()
                    sess = null
                }
            }

            if (!reused) {
                val sessionDir = java.io.File(cacheDir, "edit_filter_thumb_nle/session_${filterKey.hashCode()}")
                sessionDir.mkdirs()
                val newSession = NLEEditorSession(
                    sessionDir.absolutePath,
                    EditEntrySource.DEFAULT,
                    UploadType.UPLOAD_OTHER,
                    isForPhotoMovie = true,
                    null,
                )
                addImageTrack(newSession.model, path, w, h)
                // The filter goes into the model before syncModel and prepare, so the first
                // prepared frame already has it.
                applyFilter(newSession.editorContext, filterBean, value)

                // 冷路徑：建好 model 後 prepare，成功才 play
                newSession.seek()
                newSession.syncModel()
                val prepRet = newSession.prepare()
                if (prepRet != 0) {
                    newSession.destroy()
                    return@withContext null
                }

                newSession.play()
                session = newSession
                sessionFilterKey = filterKey
            }

            // Non-null here: either the reused session is still set, or the new session was just
            // assigned.
            awaitFrame(session!!)
        }
    }

    /**
     * Asks for the frame at time 0 through getVideoFrames. If that yields null, it makes one more
     * attempt with captureCurrentFrame, whose result is returned as is.
     */
    private suspend fun awaitFrame(session: NLEEditorSession): Bitmap? {
        // 先取消之前尚未完成的 getVideoFrames
        session.cancelGetVideoFrames()
        // Suspends until either the capture callback fires or getVideoFrames reports a non-zero
        // code.
        val first = suspendCancellableCoroutine<Bitmap?> { cont ->
            val firstFired = AtomicBoolean(false)
            val ret = session.getVideoFrames(
                intArrayOf(0),
                size,
                size,
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL,
                object : VEVideoFrameCaptureCallback {
                    override fun onVideoFramesCaptured(
                        transformTimes: IntArray?,
                        frameCount: Int,
                        args: MutableMap<String, Any>?,
                    ) {
                        // The flag lets only the first of the callback or the error branch resume,
                        // since resuming a continuation twice throws.
                        if (!firstFired.compareAndSet(false, true)) return
                        cont.resume(args?.get("bitmap") as? Bitmap)
                    }
                },
            )
            // On an error code the callback may never fire, so the coroutine is resumed here with
            // null unless the callback already did.
            if (ret != 0 && firstFired.compareAndSet(false, true)) {
                cont.resume(null)
            }
        }
        // Covers both a failed request and a callback whose args hold no Bitmap under "bitmap".
        if (first != null) return first
        // 第一次拿不到 frame → 再取一次
        val retried = suspendCancellableCoroutine<Bitmap?> { cont ->
            val retryFired = AtomicBoolean(false)
            val ret = session.captureCurrentFrame(
                forceCurrentSeekTimeMs = 0,
                callback = object : VEVideoFrameCaptureCallback {
                    override fun onVideoFramesCaptured(
                        transformTimes: IntArray?,
                        frameCount: Int,
                        args: MutableMap<String, Any>?,
                    ) {
                        if (!retryFired.compareAndSet(false, true)) return
                        cont.resume(args?.get("bitmap") as? Bitmap)
                    }
                },
            )
            // Same single-resume guard as the first attempt.
            if (ret != 0 && retryFired.compareAndSet(false, true)) {
                cont.resume(null)
            }
        }
        return retried
    }

    /** 把 model 中指定 filter 類型 track 上的 slot 全部移除。 */
    private fun removeTracksByType(model: NLEModel, trackType: String) {
        // Each slot list is copied with toList before removal, so the list being walked is not
        // changed; the tracks themselves stay in the model.
        model.tracks
            .filter { it.filterTrackType() == trackType }
            .forEach { track -> track.slots.toList().forEach { track.removeSlot(it) } }
    }

    /**
     * Finds a track by its filter type and otherwise creates one with the FilterTrackType extra.
     * It sets transformZ only when a z-index is given, which is only on the composer branch.
     */
    private fun getOrCreateTrack(
        model: NLEModel,
        trackType: String,
        targetZIndex: Int?,
    ): NLETrack =
        model.tracks.firstOrNull { it.filterTrackType() == trackType }
            ?: NLETrack().apply {
                setExtra("FilterTrackType", trackType)
                if (targetZIndex != null) {
                    transformZ = targetZIndex
                }
                model.addTrack(this)
            }

    private fun addImageTrack(model: NLEModel, imagePath: String, width: Int, height: Int) {
        // The canvas takes the bitmap's aspect ratio, e.g. 1080 by 1920 gives 0.5625.
        model.setCanvasRatio(width.toFloat() / height.toFloat())
        val track = NLETrack().apply { setMainTrack(true) }
        val slot = NLETrackSlot()
        val video = NLESegmentVideo()
        // The same 10_000_000L is used for the resource duration, the clip end and the slot end,
        // so all three line up.
        val imgRes = NLEResourceAV().apply {
            resourceFile = imagePath
            duration = 10_000_000L
        }
        video.setTimeClipStart(0)
        video.setTimeClipEnd(10_000_000L)
        imgRes.resourceType = NLEResType.IMAGE
        video.setAVFile(imgRes)
        video.canvasStyle = NLEStyCanvas().apply {
            type = NLECanvasType.COLOR
            // 不透明黑（0xFF000000）
            color = -16777216L
        }
        slot.setMainSegment(video)
        slot.startTime = 0
        slot.endTime = 10_000_000L
        slot.transformZ = 0
        track.addSlot(slot)
        model.addTrack(track)
    }
}
