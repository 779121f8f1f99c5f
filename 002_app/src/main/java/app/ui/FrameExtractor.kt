/*
 * Samples still frames from a target's media and returns them as scaled bitmaps wrapped in
 * FrameSlots. decode runs on a background dispatcher, calls decodeFrames, and recycles every
 * collected bitmap when that returns null. decodeFrames decodes a single image URI directly. For
 * video it computes evenly spaced sample times and calls decodeVideoFrames, which asks VEUtils for
 * frames whose longer side is 256 px: first with exact seeking on local files, then with non-exact
 * seeking. extractVideoFrames turns the VEUtils callback into a coroutine, and an AtomicBoolean
 * shared with the callback guards against resuming or recycling twice.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.vesdk.VEUtils
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object FrameExtractor : FrameDecoder {
    /**
     * Every bitmap created while decoding is collected here, so a null result can recycle all of
     * them.
     */
    override suspend fun decode(
        request: DecodeRequest, quota: FrameQuota, assets: MediaAssetList
    ): FrameDecodeResult? = withContext(Dispatchers2.background) {
        val bitmaps = ArrayList<Bitmap>()
        val frames = decodeFrames(request.target, request.frameCount, quota, bitmaps)
        if (frames == null) {
            recycleBitmaps(bitmaps)
            null
        } else {
            FrameDecodeResult(frames)
        }
    }

    /**
     * Already-recycled bitmaps are skipped, so duplicates or bitmaps freed elsewhere are not
     * recycled twice; each recycle is recorded with BitmapCrashChecker.
     */
    fun recycleBitmaps(bitmaps: Iterable<Bitmap>) {
        for (bitmap in bitmaps) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
        }
    }

    /**
     * Same skip rule as recycleBitmaps, but recycling goes through ViewUtils.recycleBitmap.
     */
    fun recycleFrames(frames: Iterable<FrameRef2>) {
        for (frame in frames) {
            if (!frame.bitmap.isRecycled) {
                ViewUtils.recycleBitmap(frame.bitmap)
            }
        }
    }

    // Every bitmap created here, original or scaled, is added to [bitmaps] so the caller can recycle it.
    suspend fun decodeFrames(
        target: TargetConfig,
        imageSlotCount: Int,
        quota: FrameQuota,
        bitmaps: MutableList<Bitmap>,
    ): List<FrameSlot>?
    {
        // Any invalid input or failed step returns null; an image source yields one slot at offset
        // 0, and a video source falls through to time sampling below.
        val source = target.source
        val videoSource = when (source) {
            is ImageSource4 -> {
                // An image can fill only one slot, so asking for more slots, or any ImageCrop
                // access, gives null.
                if (imageSlotCount != 1) return null
                return when (val access = source.access) {
                    is ImageCrop -> null
                    is ImageUri -> {
                        val bitmap: Bitmap = BitmapFactoryBridge.decodeBitmap(
                            access.uri.toString(),
                            null,
                        ) ?: return null
                        bitmaps.add(bitmap)
                        val scaled: Bitmap = BitmapScaler.scale(
                            source = bitmap,
                        ) ?: return null
                        // BitmapScaler may hand back the source itself; the identity check keeps
                        // the same bitmap from being listed twice.
                        if (scaled !== bitmap) {
                            bitmaps.add(scaled)
                        }
                        listOf(
                            FrameSlot(
                                uri = target.uri,
                                timeOffset = 0L,
                                timeOffsetMs = 0L,
                                bitmap = scaled,
                            ),
                        )
                    }
                }
            }

            is VideoMediaSource -> source
        }

        // From here the source is video; media type, start, duration, slot count and budget are
        // checked before any timestamps are computed.
        if (target.mediaType != AssetType2.VIDEO) return null
        val range = target.range
        val budget = quota.budget
        var videoStartUs = range.start
        if (videoStartUs < 0L) return null
        if (range.duration < 0L || imageSlotCount <= 0 || budget <= 0L) return null

        val videoDurationUs: Long
        // Skip half a second at both ends of clips longer than one second
        if (range.duration > 1000000L) {  // 1 second in microseconds
            videoStartUs = SafeMath.checkedAdd(videoStartUs, 500000L) ?: return null  // Add 500ms offset
            videoDurationUs = range.duration - 1000000L  // Account for offset
        } else {
            videoDurationUs = range.duration
        }

        val times: List<Long>
        if (imageSlotCount != 1) {
            // Spread the samples evenly; every gap must be at least the budget
            val steps = (imageSlotCount - 1).toLong()
            // Samples run from the start to one unit before the end of the trimmed range.
            val span = (videoDurationUs - 1L).coerceAtLeast(0L)
            // BigInteger keeps budget times steps from overflowing Long; e.g. span 3,999,999 with
            // 3 slots and budget 2,000,000 fails because 4,000,000 exceeds the span.
            if (BigInteger.valueOf(span) < BigInteger.valueOf(budget).multiply(BigInteger.valueOf(steps))) {
                return null
            }
            val divisor = BigInteger.valueOf(steps)
            val sampleTimes = ArrayList<Long>(imageSlotCount)
            // Sample i lands at start + span*i/steps with integer division, so the first sample is
            // at the start and the last at start + span; e.g. start 500,000, span 3,999,999 and 3
            // slots give 500,000, 2,499,999 and 4,499,999.
            for (index in 0 until imageSlotCount) {
                val checkedAdd: Long = SafeMath.checkedAdd(
                    videoStartUs,
                    BigInteger.valueOf(span).multiply(BigInteger.valueOf(index.toLong())).divide(divisor).toLong(),
                ) ?: return null
                sampleTimes.add(checkedAdd)
            }
            times = sampleTimes
        } else {
            // A single slot takes the midpoint of the possibly trimmed range.
            val checkedAdd: Long = SafeMath.checkedAdd(videoStartUs, videoDurationUs / 2L) ?: return null
            times = listOf(checkedAdd)
        }

        val request = FrameRequest(target.uri, times)
        val videoResult = decodeVideoFrames(videoSource, request.times) ?: return null

        // Each returned bitmap is listed before scaling, so a null from the scaler still leaves
        // the bitmaps handled so far recyclable by decode; the return inside map exits
        // decodeFrames entirely.
        return videoResult.frames.map { frame ->
            val bitmap = frame.bitmap
            bitmaps.add(bitmap)
            // The rotation reported in the VEUtils file info is applied while scaling.
            val scaled: Bitmap = BitmapScaler.scale(
                source = bitmap,
                rotation = videoResult.rotation,
            ) ?: return null
            if (scaled !== bitmap) {
                bitmaps.add(scaled)
            }
            // timeOffset keeps the requested time and timeOffsetMs the time the decoder actually
            // resolved.
            FrameSlot(
                uri = target.uri,
                timeOffset = frame.requestedTimeMs,
                timeOffsetMs = frame.resolvedTimeMs,
                bitmap = scaled,
            )
        }
    }

    suspend fun decodeVideoFrames(source: VideoMediaSource, timesMs: List<Long>): FrameBatch? {
        val scheme = source.uri.scheme
        val localPath: String?
        val path: String
        // A URI whose scheme is anything but file goes to VEUtils as its full string; file or
        // scheme-less URIs need a non-blank path, which also makes exact seeking possible below.
        if (!scheme.isNullOrEmpty() && source.uri.scheme != "file") {
            localPath = null
            path = source.uri.toString()
        } else {
            localPath = source.uri.path
            if (localPath == null || localPath.isBlank()) return null
            path = localPath
        }

        // Missing file info, or a non-positive width or height, aborts with null.
        val info = VEUtils.getVideoFileInfo(path) ?: return null

        val width = info.width
        if (width <= 0) return null

        val height = info.height
        if (height <= 0) return null

        // Fit the longer side into 256 px
        val scale = 256.0 / max(width, height)
        // E.g. 1920x1080 gives scale 0.1333 and frames of 256x144; max(1, …) keeps a very thin
        // side from rounding to 0.
        val frameWidth = max(1, (width * scale).roundToInt())
        val frameHeight = max(1, (height * scale).roundToInt())
        // E.g. true for 1920x1080, false for 1280x720.
        val preferHardwareDecode = min(width, height) >= 1080

        // Each time is divided by 1000 with truncation and capped at Int.MAX_VALUE; e.g. 2,499,999
        // becomes 2,499.
        val timesSeconds = timesMs.map { timeMs ->
            (timeMs / 1000L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }

        // Exact seeking is only tried on local files
        val exactFrames = if (localPath != null && LocalFile(localPath).isFile) {
            extractVideoFrames(
                filePath = path,
                timesSeconds = timesSeconds,
                targetWidth = frameWidth,
                targetHeight = frameHeight,
                exactSeek = true,
                preferHardwareDecode = preferHardwareDecode,
            )
        } else {
            null
        }

        if (exactFrames != null) {
            // The exact result is used only with one frame per requested time and no negative
            // times; otherwise all its frames are recycled and the non-exact pass runs.
            if (exactFrames.size == timesMs.size && exactFrames.all { it.timeSeconds >= 0L }) {
                val seen = HashSet<Long>(exactFrames.size)
                val exactExtraction = ArrayList<TimedFrame>()

                // Frames resolving to an already-seen time are recycled and dropped, so the batch
                // can be shorter than timesMs; requested times are matched by index, not by
                // position in the batch.
                exactFrames.forEachIndexed { index, frame ->
                    val exactTimeMs = frame.timeSeconds * 1000L
                    if (seen.add(exactTimeMs)) {
                        exactExtraction += TimedFrame(
                            bitmap = frame.bitmap,
                            requestedTimeMs = (ListProtector.get(timesMs, index) as Number).toLong(),
                            resolvedTimeMs = exactTimeMs,
                        )
                    } else {
                        ViewUtils.recycleBitmap(frame.bitmap)
                    }
                }

                return FrameBatch(
                    frames = exactExtraction,
                    rotation = info.rotation,
                )
            }

            recycleFrames(exactFrames)
        }

        // The non-exact pass keeps every frame, duplicates included, and pairs each with its
        // requested time by index.
        val nearestFrames = extractVideoFrames(
            filePath = path,
            timesSeconds = timesSeconds,
            targetWidth = frameWidth,
            targetHeight = frameHeight,
            exactSeek = false,
            preferHardwareDecode = preferHardwareDecode,
        ) ?: return null

        return FrameBatch(
            frames = nearestFrames.mapIndexed { index, frame ->
                TimedFrame(
                    bitmap = frame.bitmap,
                    requestedTimeMs = (ListProtector.get(timesMs, index) as Number).toLong(),
                    resolvedTimeMs = frame.timeSeconds * 1000L,
                )
            },
            rotation = info.rotation,
        )
    }

    // Resumes with null and recycles the collected frames as soon as extraction fails.
    suspend fun extractVideoFrames(
        filePath: String,
        timesSeconds: List<Int>,
        targetWidth: Int,
        targetHeight: Int,
        exactSeek: Boolean,
        preferHardwareDecode: Boolean,
    ): List<FrameRef2>? = suspendCancellableCoroutine<List<FrameRef2>?> { continuation ->
        if (timesSeconds.isEmpty()) {
            // An empty request resumes at once with an empty list and never calls VEUtils.
            continuation.resume(emptyList())
        } else {
            // finished and frames are handed to FrameCallback; each failure path below acts only
            // if it flips finished first, so the continuation is never resumed twice and frames
            // are not recycled twice.
            val finished = AtomicBoolean(false)
            val frames = ArrayList<FrameRef2>()
            try {
                val callback = FrameCallback(continuation, finished, frames, timesSeconds)
                // With VideoFrameFlagChecker enabled, the longer overload also passes an extra
                // true flag and preferHardwareDecode.
                val ret = if (VideoFrameFlagChecker.isEnabled()) {
                    VEUtils.getVideoFrames(
                        filePath,
                        timesSeconds.toIntArray(),
                        targetWidth,
                        targetHeight,
                        exactSeek, true, callback, preferHardwareDecode
                    )
                } else {
                    VEUtils.getVideoFrames(
                        filePath,
                        timesSeconds.toIntArray(),
                        targetWidth,
                        targetHeight,
                        exactSeek, callback
                    )
                }
                // A non-zero return code, or a frame count that differs from the request once the
                // call returns, fails the extraction; otherwise the continuation is not resumed
                // here.
                if (ret != 0 && finished.compareAndSet(false, true)) {
                    recycleFrames(frames)
                    continuation.resume(null)
                } else if (frames.size != timesSeconds.size && finished.compareAndSet(false, true)) {
                    recycleFrames(frames)
                    continuation.resume(null)
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown instead of being turned into a null result.
                throw ce
            } catch (e: Exception) {
                if (finished.compareAndSet(false, true)) {
                    recycleFrames(frames)
                    continuation.resume(null)
                }
            }
            // On cancellation, the collected frames are recycled only if no other path has
            // finished first.
            continuation.invokeOnCancellation {
                if (finished.compareAndSet(false, true)) {
                    recycleFrames(frames)
                }
            }
        }
    }
}
