/*
 * Runs a card-capture session over camera frames. processFrame analyzes each frame, keeps the
 * newest frames in a bounded queue, records the timing of the first valid frame and the first
 * model pass, and marks a capture candidate once enough recent frames pass. guideResult and
 * buildMessage turn the queue state into on-screen guidance. consumeResult hands the candidate to
 * obtainResult, whose base version throws. State from each processed frame feeds the next QC
 * parameters through buildQcParams, setCoords controls whether edge analysis runs, and reset or a
 * failed capture clears the counters and the queue.
 */
package app.ui

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

open class OcrCaptureSession {
    var frameIndex = 0
    /**
     * Capacity is read once at construction as maxFrames clamped to at least 1, so a zero setting
     * still keeps one frame.
     */
    val frameQueue = BoundedQueue<CaptureFrame>(AiOcrSettings.maxFrames().coerceAtLeast(1))
    var foundValid = false
    var firstValidFrame = 0
    var timeToFirstValidMs = 0L
    var hasPassedModel = false
    var modelPassFrame = 0
    var modelPassTimeMs = 0L
    /**
     * Must be a System.currentTimeMillis value, since timeToFirstValidMs and modelPassTimeMs are
     * measured against that clock; coordsLockTimeMs uses elapsedRealtime instead.
     */
    var sessionStartMs = 0L
    var useLowLightMode = false

    var cardCoords: FloatArray? = null
    var hasCardCoords = false
    var coordsLockTimeMs = 0L

    var lastIsValid = false
    var lastPassedQc = false
    var lastCardCoordStr = ""

    var theme: Theme = Theme.DARK

    /**
     * Newest frame once the recent frames qualify for capture; cleared at the start of each [processFrame].
     */
    var candidateFrame: CaptureFrame? = null

    /**
     * Merges the configured QC overrides onto the defaults, then adds the previous frame's
     * validity and QC result as 1/0 flags plus its coordinate string, taken from the last
     * processFrame call or the cleared values after a reset.
     */
    fun buildQcParams(): HashMap<String, Any> {
        val defaults = AiOcrSettings.qcDefaults
        val ocrParams = AiOcrSettings.settings().ocrParams
        val qcParams = AiOcrSettings.mergeQcParams(defaults, ocrParams?.qcBachParams)
        qcParams["prev_isValid"] = if (lastIsValid) 1 else 0
        qcParams["prev_passQC"] = if (lastPassedQc) 1 else 0
        qcParams["prev_cardCoordStr"] = lastCardCoordStr
        return qcParams
    }

    fun setCoords(coords: FloatArray?, fullyInside: Boolean) {
        // The array is copied, so later changes by the caller do not alter the stored coordinates;
        // the lock time is set only when the card is fully inside, otherwise it is zero.
        cardCoords = coords?.copyOf()
        hasCardCoords = fullyInside
        coordsLockTimeMs = if (fullyInside) SystemClock.elapsedRealtime() else 0L
    }

    fun processFrame(
        croppedFitBitmap: Bitmap?,
        rawBitmap: Bitmap?,
        algoOutput: BachAlgorithmOutput?
    ): FrameOutput {
        frameIndex++
        candidateFrame = null

        // In the transparent theme, locked coordinates go stale after the configured timeout
        // (default 3200 ms; a negative value is clamped to 0, so the coordinates are never fresh).
        // For example, coordinates locked 1000 ms ago are still fresh under the default timeout.
        // Other themes use the lock flag as is.
        val coordsFresh = if (hasCardCoords && theme == Theme.TRANSPARENT) {
            val elapsed = SystemClock.elapsedRealtime() - coordsLockTimeMs
            val ocrParams = AiOcrSettings.settings().ocrParams
            val timeoutMs = (ocrParams?.reverseDetectionTimeoutMillis ?: 3200L).coerceAtLeast(0L)
            elapsed < timeoutMs
        } else {
            hasCardCoords
        }

        val frame = FrameAnalyzer.analyze(
            bitmap = rawBitmap,
            algoOutput = algoOutput,
            runEdge = coordsFresh,
            coords = cardCoords,
        )

        // Strict checks apply whenever maxFrames is positive; with maxFrames 0 the lenient check
        // is used.
        val modelPassed = frame.passes(AiOcrSettings.maxFrames() > 0)
        if (modelPassed) {
            logCaptureEvent("model_execute_pass")
        }

        // Evicts and releases the oldest frame when the queue is full, so the queue stays at its
        // capacity.
        if (frameQueue.size >= AiOcrSettings.maxFrames().coerceAtLeast(1)) {
            val old = frameQueue[0]
            frameQueue.remove(old)
            old.release()
        }
        frameQueue.add(frame)

        // Only the first valid frame of the session is recorded; later valid frames leave these
        // fields unchanged.
        if (!foundValid && frame.isValid) {
            foundValid = true
            firstValidFrame = frameIndex
            timeToFirstValidMs = (System.currentTimeMillis() - sessionStartMs)
        }

        val latest = frameQueue.lastOrNull()

        if (latest != null && !isPlainDarkFrame(latest)) {
            val maxFrames = AiOcrSettings.maxFrames()
            // With maxFrames 0, only the newest frame must pass the lenient check. Otherwise the
            // queue must hold maxFrames frames that all pass strictly; for example, maxFrames 3
            // with 2 frames queued gives no candidate yet.
            val qualified = if (maxFrames == 0) {
                latest.passes(false)
            } else {
                if (frameQueue.size < maxFrames) {
                    false
                } else {
                    val recent = frameQueue.takeLast(maxFrames)
                    recent.all { it.passes(true) }
                }
            }
            if (qualified) {
                candidateFrame = frame
                logCaptureEvent("capture_candidate_ready")
            }
        }

        // Saved for the prev_* entries of the next buildQcParams call.
        lastIsValid = frame.isValid
        lastPassedQc = frame.passedQc
        lastCardCoordStr = frame.cardCoordStr

        // Frames that passed the model are returned without being released, and only the first
        // such pass is timed.
        if (modelPassed) {
            if (!hasPassedModel) {
                hasPassedModel = true
                modelPassFrame = frameIndex
                modelPassTimeMs = (System.currentTimeMillis() - sessionStartMs)
            }
            return FrameOutput(result = guideResult())
        }

        frame.release()
        return FrameOutput(result = guideResult())
    }

    /**
     * Returns null only when obtainResult yields nothing, after clearing the session state. With
     * no candidate it returns a placeholder with empty texts, null bitmaps and zero values instead
     * of null.
     */
    fun consumeResult(): CaptureResult? {
        val frame = candidateFrame
        if (frame != null) {
            logCaptureEvent("capture_result_start")
            val result = obtainResult(frame)
            if (result == null) {
                logCaptureEvent("capture_result_empty")
                // Clears the session state but keeps the session start time.
                frameIndex = 0
                frameQueue.clear()
                foundValid = false
                firstValidFrame = 0
                timeToFirstValidMs = 0L
                hasPassedModel = false
                modelPassFrame = 0
                modelPassTimeMs = 0L
                lastIsValid = false
                lastPassedQc = false
                lastCardCoordStr = ""
                candidateFrame = null
                return null
            }
            logCaptureEvent("capture_result_created")
            return result
        }
        val defaultText = ""
        return CaptureResult(
            numberText = defaultText,
            expiryText = defaultText,
            nameText = defaultText,
            cropXText = defaultText,
            cropYText = defaultText,
            thumbnailBitmap = null,
            frameIndex = 0,
            bestFrameIndex = 0,
            capturedBitmap = null,
            cornerPoints = null,
            isValid = false,
            passedQc = false,
            lowLight = false,
            timestamp = 0,
            labelA = null,
            labelB = null,
            confidence = 0.0F,
            score = 0,
            cardCoordStr = null
        )
    }

    /**
     * Returns null when the frame has no number text, unless low-light mode is on. The crop ratios
     * cut a sub-image that becomes capturedBitmap, and the whole detected bitmap is used if
     * cropping gives null. thumbnailBitmap always receives the uncropped detected bitmap, and
     * bestFrameIndex is the session's current frame counter rather than the frame's own index.
     */
    fun createResult(frame: CaptureFrame): CaptureResult? {
        val numHit = frame.numberText.isEmpty()
        if (numHit && !useLowLightMode) return null

        val thumbnail = BitmapCropper.crop(
            bitmap = frame.detectedBitmap,
            widthRatio = frame.cropWText,
            leftRatio = frame.cropXText,
            heightRatio = frame.cropHText,
            topRatio = frame.cropYText,
        ) ?: frame.detectedBitmap

        return CaptureResult(
            numberText = frame.numberText,
            expiryText = frame.expiryText,
            nameText = frame.nameText,
            cropXText = frame.cropXText,
            cropYText = frame.cropYText,
            thumbnailBitmap = frame.detectedBitmap,
            frameIndex = frame.index,
            bestFrameIndex = frameIndex,
            capturedBitmap = thumbnail,
            cornerPoints = frame.corners?.copyOf(),
            isValid = frame.isValid,
            passedQc = frame.passedQc,
            lowLight = frame.lowLight,
            timestamp = frame.timestamp,
            labelA = frame.labelA,
            labelB = frame.labelB,
            confidence = frame.confidence,
            score = frame.score,
            cardCoordStr = frame.cardCoordStr,
        )
    }

    // Not supported by the base session.
    open fun obtainResult(frame: CaptureFrame): CaptureResult? {
        throw NullPointerException()
    }

    /**
     * An empty queue asks for the card (cardGuide true) with a string-resource text, which is
     * empty if the app context service or its context is missing.
     */
    fun guideResult(): GuideResult {
        val latest = frameQueue.lastOrNull()
            ?: return GuideResult(
                qualityGuide = false,
                cardGuide = true,
                feedback = pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(2131841474) ?: "",
            )

        val maxFrames = AiOcrSettings.maxFrames()
        val strict = maxFrames > 0
        if (latest.passes(strict)) {
            return buildMessage(latest)
        }

        // Counts passing frames and the free slots left in the queue; for example, capacity 3 with
        // two frames queued and one passing gives remaining 1 and routes to buildMessage.
        val qualifiedFrames = frameQueue.count { it.passes(strict) }
        val remaining = AiOcrSettings.maxFrames().coerceAtLeast(1) - frameQueue.size

        if (qualifiedFrames > 0 && qualifiedFrames + remaining >= 1) {
            return buildMessage(latest)
        }

        // Only an invalid latest frame turns on cardGuide; qualityGuide stays false on this path.
        val guide = !latest.isValid
        val frameIndex = latest.index
        // Feedback comes from the first failing check, in this order: invalid frame, incomplete
        // card, failed QC (formatted timestamp), first frame, and otherwise the formatted
        // timestamp only if TextValidator accepts it.
        val feedback = when {
            !latest.isValid -> pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(2131841474) ?: ""
            !latest.isCardComplete() -> pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(2131841244) ?: ""
            !latest.passedQc -> CaptureFrame.formatTime(latest.timestamp)
            frameIndex == 1 -> pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(2131841474) ?: ""
            else -> CaptureFrame.formatTime(latest.timestamp).takeIf { TextValidator.isValid(it) } ?: ""
        }

        return GuideResult(
            qualityGuide = false,
            cardGuide = guide,
            feedback = feedback,
        )
    }

    /**
     * Plain-dark frames get qualityGuide false and one string, while any other frame gets
     * qualityGuide true and a different string; cardGuide is always false here.
     */
    fun buildMessage(frame: CaptureFrame): GuideResult {
        val plainDark = isPlainDarkFrame(frame)
        val qualityGuide = !plainDark
        val feedback = if (plainDark) 2131835992 else 2131841480
        return GuideResult(
            qualityGuide = qualityGuide,
            cardGuide = false,
            feedback = pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(feedback) ?: "",
        )
    }

    /**
     * Unlike the failed-capture path in consumeResult, this also zeroes sessionStartMs; card
     * coordinates, theme and low-light mode are left as they are.
     */
    fun reset() {
        frameIndex = 0
        frameQueue.clear()
        foundValid = false
        firstValidFrame = 0
        timeToFirstValidMs = 0L
        hasPassedModel = false
        modelPassFrame = 0
        modelPassTimeMs = 0L
        sessionStartMs = 0L
        lastIsValid = false
        lastPassedQc = false
        lastCardCoordStr = ""
        candidateFrame = null
    }

    /**
     * True only in the dark theme with no locked card coordinates, low-light mode off and no
     * recognized number text. Such frames never become candidates and get the dark guidance string
     * in buildMessage.
     */
    fun isPlainDarkFrame(frame: CaptureFrame): Boolean {
        return theme == Theme.DARK && !hasCardCoords && !useLowLightMode && frame.numberText.isEmpty()
    }

    /**
     * Returns 0 for non-positive sizes and a fixed 0.101 outside the transparent theme.
     */
    fun computeScale(frameWidth: Int, frameHeight: Int): Float {
        val width = frameWidth.toFloat()
        val height = frameHeight.toFloat()
        if (width <= 0F || height <= 0F) return 0F
        if (theme != Theme.TRANSPARENT) return 0.101F
        // Half the difference between the long and short side, relative to the short side.
        val shortSide = minOf(width, height)
        val margin = ((maxOf(width, height) - shortSide) / 2F).coerceAtLeast(0F)
        // For 1920x1080 the margin is (1920-1080)/2 = 420, and 420/1080 ≈ 0.389 plus 0.1 gives
        // about 0.489; a square frame gives 0.1.
        return margin / shortSide + 0.1F
    }

    companion object {
        /**
         * Picks the first model whose type is bank_ocr. Returns null when there is none or its
         * model or node name is empty, and uses an empty run-mode name when the resolver returns
         * null.
         */
        fun resolveBankOcrModel(): BankOcrModel? {
            val settings = AiOcrSettings.settings()
            val ocrModel = settings.modelList.firstOrNull { TextUtils.equals(it.modelType, "bank_ocr") }
            val modelId = ocrModel?.modelName.orEmpty()
            val nodeId = ocrModel?.nodeName.orEmpty()
            if (modelId.isEmpty() || nodeId.isEmpty()) return null
            val resolvedName = ModelNameResolver.resolveModelName(ModelNotifier, modelId)
            return BankOcrModel(modelName = modelId, runModeName = resolvedName ?: "", nodeName = nodeId)
        }
    }
}
