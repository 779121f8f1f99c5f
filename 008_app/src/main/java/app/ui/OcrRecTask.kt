/*
 * Turns raw model output into OCR results: text-detection boxes with perspective-corrected crops,
 * or recognized text lines with optional per-word positions. The execute entry point reads a
 * "|"-separated list of steps from the task config and runs each known step in that order against
 * the same model handle. Box detection hands the probability tensor to a native post-processor,
 * then warps and possibly rotates each box region of the original bitmap. Text recognition walks
 * the handle's linked nodes, decodes each node's per-step class probabilities into text, and
 * collects one result per node. Settings are read either through lazies or through nullable caches
 * filled on first use, depending on a mode sampled once at construction.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.clientai.android.bytenn.bridge.TarsOcrPostProcesserNative
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * One instance serves one task config; the caches below are plain mutable fields with no
 * synchronization.
 */
class OcrRecTask(override val taskConfig: TarsConfig.TaskConfig) : TaskProcessor {

    // A negative mode reads the settings through lazies; otherwise they are parsed once and cached.
    private val configMode = FeatureFlags9.configMode

    /**
     * The processor's name is the task string from the config it was built with.
     */
    override val name = taskConfig.task

    /**
     * Each lazy exists only when configMode is negative, so the accessor methods below may use !!
     * on it only in that mode. Since configMode never changes after construction, a lazy and its
     * cache field are never both in use.
     */
    private val wordDetectLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_WORD_DETECT_SUPPORT]?.toBooleanStrictOrNull() ?: false
    } else null
    private val thaiSupportLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_SUPPORT_THAI]?.toBooleanStrictOrNull() ?: false
    } else null
    /**
     * Recognition size falls back first to the reshape setting and then to a fixed default, e.g.
     * with no rec_width but reshape_width "256" the width is 256, and with neither it is 320.
     */
    private val recWidthLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_REC_WIDTH]?.toIntOrNull()
            ?: taskConfig.config[CONFIG_RESHAPE_WIDTH]?.toIntOrNull() ?: DEFAULT_RESHAPE_WIDTH
    } else null
    private val recHeightLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_REC_HEIGHT]?.toIntOrNull()
            ?: taskConfig.config[CONFIG_RESHAPE_HEIGHT]?.toIntOrNull() ?: DEFAULT_RESHAPE_HEIGHT
    } else null
    /**
     * Unlike the recognition size, the reshape size defaults to 0 when absent or not an integer,
     * and that 0 is passed to the native box detector as is.
     */
    private val reshapeWidthLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_RESHAPE_WIDTH]?.toIntOrNull() ?: 0
    } else null
    private val reshapeHeightLazy = if (configMode < 0) lazy {
        taskConfig.config[CONFIG_RESHAPE_HEIGHT]?.toIntOrNull() ?: 0
    } else null
    /**
     * These four detection settings are parsed eagerly in both modes and fall back to the
     * companion defaults when missing or malformed.
     */
    private val threshold = taskConfig.config[CONFIG_THRESHOLD]?.toFloatOrNull() ?: DEFAULT_THRESHOLD
    private val boxThreshold = taskConfig.config[CONFIG_BOX_THRESHOLD]?.toFloatOrNull() ?: DEFAULT_BOX_THRESHOLD
    private val minSize = taskConfig.config[CONFIG_MIN_SIZE]?.toIntOrNull() ?: DEFAULT_MIN_SIZE
    private val unclipRatio = taskConfig.config[CONFIG_UNCLIP_RATIO]?.toFloatOrNull() ?: DEFAULT_UNCLIP_RATIO

    /**
     * Filled on the first call of the matching accessor when configMode is zero or positive; null
     * means not read yet.
     */
    private var thaiSupportCache: Boolean? = null
    private var wordDetectCache: Boolean? = null
    private var recWidthCache: Int? = null
    private var recHeightCache: Int? = null
    private var reshapeWidthCache: Int? = null
    private var reshapeHeightCache: Int? = null

    /**
     * toBooleanStrictOrNull accepts only exact "true" or "false", so a value such as "True" reads
     * as absent and support is off. In cached mode the first call parses and stores the result,
     * and later calls return the stored value.
     */
    private fun supportThai(): Boolean {
        val cache1 = if (configMode < 0) {
            thaiSupportLazy?.value
        } else {
            thaiSupportCache
        }
        val cache = cache1
            ?: taskConfig.config[CONFIG_SUPPORT_THAI]?.toBooleanStrictOrNull()
            ?: false

        if (configMode >= 0) thaiSupportCache = cache
        return cache
    }

    private fun supportWordDetect(): Boolean {
        val cache1 = if (configMode < 0) {
            wordDetectLazy?.value
        } else {
            wordDetectCache
        }
        val cache = cache1
            ?: taskConfig.config[CONFIG_WORD_DETECT_SUPPORT]?.toBooleanStrictOrNull()
            ?: false

        if (configMode >= 0) wordDetectCache = cache
        return cache
    }

    /**
     * In cached mode the first call stores the resolved width, so later config changes are not
     * seen; recHeight, reshapeWidth and reshapeHeight follow the same pattern.
     */
    private fun recWidth(): Int {
        if (configMode < 0) {
            return recWidthLazy!!.value
        } else {
            return recWidthCache ?: (taskConfig.config[CONFIG_REC_WIDTH]?.toIntOrNull()
                ?: taskConfig.config[CONFIG_RESHAPE_WIDTH]?.toIntOrNull() ?: DEFAULT_RESHAPE_WIDTH)
                .also { recWidthCache = it }
        }
    }

    private fun recHeight(): Int {
        if (configMode < 0) {
            return recHeightLazy!!.value
        } else {
            return recHeightCache ?: (taskConfig.config[CONFIG_REC_HEIGHT]?.toIntOrNull()
                ?: taskConfig.config[CONFIG_RESHAPE_HEIGHT]?.toIntOrNull() ?: DEFAULT_RESHAPE_HEIGHT)
                .also { recHeightCache = it }
        }
    }

    private fun reshapeWidth(): Int {
        if (configMode < 0) {
            return reshapeWidthLazy!!.value
        } else {
            return reshapeWidthCache ?: (taskConfig.config[CONFIG_RESHAPE_WIDTH]?.toIntOrNull() ?: 0)
                .also { reshapeWidthCache = it }
        }
    }

    private fun reshapeHeight(): Int {
        if (configMode < 0) {
            return reshapeHeightLazy!!.value
        } else {
            return reshapeHeightCache ?: (taskConfig.config[CONFIG_RESHAPE_HEIGHT]?.toIntOrNull() ?: 0)
                .also { reshapeHeightCache = it }
        }
    }

    /**
     * Gives the share of the recognition input width that the image's content fills after being
     * scaled to the input height, used so decoded word positions can be mapped back.
     */
    private fun computeResizeRatio(originalImage: Bitmap): Float {
        val aspectRatio = originalImage.width.toFloat() / originalImage.height.coerceAtLeast(1)
        val targetAspectRatio = recWidth().toFloat() / recHeight().coerceAtLeast(1).toFloat()

        // Dividing by the larger of the two ratios keeps the result in (0, 1]: a 160x48 image
        // against a 320x48 input gives 3.33 / 6.67 = 0.5, while any image at least as wide as the
        // target ratio gives 1.
        return aspectRatio
            .div(targetAspectRatio.coerceAtLeast(aspectRatio))
            .coerceIn(0f, 1f)
    }

    /**
     * Steps run in config order and unknown step names are skipped. The float tensor is required
     * up front for every step, so a missing tensor fails even when only text steps are listed.
     */
    override suspend fun execute(inputs: TaskInput) {
        val handle = inputs.getModelHandle()
        val tensorData = handle.data[FLOAT_ARRAY_OUTPUT_KEY] as? FloatArray
            ?: throw ProcessorException("cannot get data from smart output data", errorCode = ERROR_CODE_RUNTIME)
        // A missing process setting becomes the single name "", which matches no step, so nothing
        // is produced.
        val processTypes = taskConfig.config[CONFIG_PROCESS].orEmpty().split("|")

        processTypes.forEach { process ->
            when (process) {
                PROCESS_GET_TEXT -> {
                    // The word-detect path emits one OcrLine per node with text, a mean score and
                    // word positions; the other path emits raw text and score pairs plus the
                    // node's box and bitmap.
                    if (supportWordDetect()) {
                        val wordResults = mutableListOf<OcrLine>()
                        // Nodes are reached through next starting at the head handle, so result
                        // order follows the chain and each node adds exactly one entry.
                        var node: ModelHandle? = handle
                        while (node != null) {
                            val nodeData = node.extractFloatData()
                            val boxInfo = node.extractBox()
                            val image = node.extractImage()

                            // Without a cropped image the ratio is 1, meaning positions are
                            // decoded as if the text filled the whole input width.
                            val words = decodeWordText(
                                nodeData.toList(),
                                supportThai(),
                                if (image != null) computeResizeRatio(image) else 1f
                            )
                            val wordText = words.joinToString("") { it.text }
                            // The line score is the plain mean of word scores, e.g. words scored
                            // 0.9 and 0.7 give 0.8; no words give 0.
                            val scoreLine = if (words.isEmpty()) 0f else words.map { it.score }.average().toFloat()

                            // Word positions need the box, the crop and the original image all
                            // present on the node; if any is missing the line carries an empty
                            // list.
                            val wordPoints = if (boxInfo != null && image != null) {
                                val originalImage = node.extractOriginalImage()
                                if (originalImage != null) {
                                    val decoder = DecodeConfigFactory.create(
                                        image,
                                        boxInfo,
                                        originalImage.width,
                                        originalImage.height
                                    )
                                    words.flatMap { word ->
                                        CtcDecoder.toWordPositions(word, decoder)
                                    }
                                } else {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                            val line = OcrLine(wordText, boxInfo, wordPoints, scoreLine)
                            wordResults.add(line)

                            // Each node's result is written to the head handle, not the node,
                            // under the same metadata key on every iteration.
                            handle.putMetadata(mapOf(METADATA_REC_TEXT_KEY to line))

                            node = node.next
                        }
                        handle.putOutput(mapOf(FINAL_OUTPUT_KEY to wordResults))
                    } else {
                        // Each triple holds the decoded text and score pairs, the node's box and
                        // the node's crop bitmap, either of the last two possibly null.
                        val resultsList = mutableListOf<Triple<List<Pair<String, Float>>, ImageBox?, Bitmap?>>()
                        var node: ModelHandle? = handle
                        while (node != null) {
                            val nodeData = node.extractFloatData()
                            val text = decodeText(nodeData.toList(), supportThai())
                            val box = node.extractBox()
                            val bitmap = node.extractImage()

                            resultsList.add(Triple(text, box, bitmap))
                            handle.putMetadata(mapOf(METADATA_REC_TEXT_KEY to text))

                            node = node.next
                        }
                        handle.putOutput(mapOf(FINAL_OUTPUT_KEY to resultsList))
                    }
                }

                // The original bitmap is taken from the head handle's metadata and its size is
                // passed as the output size for the native detector.
                PROCESS_GET_BOXES -> {
                    val originalImage = handle.getMetadata(IMG_KEY) as? Bitmap
                        ?: throw ProcessorException("cannot get origin bitmap", errorCode = ERROR_CODE_RUNTIME)
                    val scaleWidth = originalImage.width
                    val scaleHeight = originalImage.height

                    // The native call binarizes the probability map with threshold, drops boxes
                    // smaller than minSize or scoring under boxThreshold, and expands survivors by
                    // unclipRatio, as its parameter names indicate.
                    val rawBoxes = TarsOcrPostProcesserNative.detectBoxes(
                        probability = tensorData,
                        outputHeight = scaleHeight,
                        outputWidth = scaleWidth,
                        reshapeWidth = reshapeWidth(),
                        reshapeHeight = reshapeHeight(),
                        binaryThreshold = threshold,
                        minBoxSize = minSize,
                        unclipRatio = unclipRatio,
                        boxScoreThreshold = boxThreshold,
                    ).toList()

                    // Every detected box is warped into its own upright crop from the original
                    // bitmap.
                    val finalBoxes = rawBoxes.map { box ->
                        computePerspectiveResult(originalImage, box)
                    }
                    // Keyed by box, so two equal boxes would keep only the later crop.
                    val imageMap = finalBoxes.associate { it.box to it.bitmap }

                    // Store the box corners relative to the image size.
                    imageMap.forEach { (box, _) ->
                        require(scaleWidth > 0 && scaleHeight > 0) { "Width and height must be greater than zero." }
                        // Corners are divided by the image size, e.g. (160, 48) in a 320x96 image
                        // becomes (0.5, 0.5). The require above is checked only when at least one
                        // box exists.
                        box.normalizedPoints = box.points.map { point ->
                            PointF(point[0].toFloat() / scaleWidth, point[1].toFloat() / scaleHeight)
                        }.toTypedArray()
                    }

                    handle.putMetadata(
                        mapOf(
                            DET_BOXES_RESULT_KEY to imageMap,
                            ORIGIN_IMAGE_KEY to originalImage
                        )
                    )
                }

                // Same outputs as the get_text step, but decoding goes through
                // CtcDecoder.decodeOutput directly, with none of the try and catch wrappers used
                // by decodeText and decodeWordText.
                PROCESS_GET_TEXT_TFLITE -> {
                    if (supportWordDetect()) {
                        val wordResults = mutableListOf<OcrLine>()
                        var node: ModelHandle? = handle
                        while (node != null) {
                            val nodeData = node.extractFloatData()
                            val boxInfo = node.extractBox()
                            val image = node.extractImage()

                            // Here each decoded entry is treated as a word for positioning, and
                            // the line text joins them with no separator.
                            val linesList = CtcDecoder.decodeOutput(
                                nodeData.toList(),
                                supportThai(),
                                if (image != null) computeResizeRatio(image) else 1f
                            )
                            val lineText = linesList.joinToString("") { it.text }
                            val scoreLine = if (linesList.isEmpty()) 0f else linesList.map { it.score }.average().toFloat()

                            val wordPoints = if (boxInfo != null && image != null) {
                                val originalImage = node.extractOriginalImage()
                                if (originalImage != null) {
                                    val decoder = DecodeConfigFactory.create(
                                        image,
                                        boxInfo,
                                        originalImage.width,
                                        originalImage.height
                                    )
                                    linesList.flatMap { word ->
                                        CtcDecoder.toWordPositions(word, decoder)
                                    }
                                } else {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                            val line = OcrLine(lineText, boxInfo, wordPoints, scoreLine)
                            wordResults.add(line)

                            handle.putMetadata(mapOf(METADATA_REC_TEXT_KEY to line))

                            node = node.next
                        }
                        handle.putOutput(mapOf(FINAL_OUTPUT_KEY to wordResults))
                    } else {
                        // Without word detection the decode uses a ratio of 1 and keeps only each
                        // entry's text and score.
                        val resultsList = mutableListOf<Triple<List<Pair<String, Float>>, ImageBox?, Bitmap?>>()
                        var node: ModelHandle? = handle
                        while (node != null) {
                            val nodeData = node.extractFloatData()
                            val linesList = CtcDecoder.decodeOutput(nodeData.toList(), supportThai(), 1f)
                                .map { it.text to it.score }
                            val boxInfo = node.extractBox()
                            val image = node.extractImage()

                            resultsList.add(Triple(linesList, boxInfo, image))
                            handle.putMetadata(mapOf(METADATA_REC_TEXT_KEY to linesList))

                            node = node.next
                        }
                        handle.putOutput(mapOf(FINAL_OUTPUT_KEY to resultsList))
                    }
                }
            }
        }
    }

    /**
     * Failures are swallowed: too little data or any exception yields a single empty word, so a
     * node always contributes a line.
     */
    private fun decodeWordText(output: List<Float>, supportThai: Boolean, resizeRatio: Float): List<RecognizedWord> {
        println("get output data with word positions, data size: ${output.size}")
        val data = output.toFloatArray()
        return try {
            val classCount = (if (supportThai) OcrDictionary.thaiCharacters() else OcrDictionary.characters()).size
            // Integer division gives the number of time steps; with 100 classes, 99 values give 0
            // steps and hit the placeholder. A dictionary of size 0 throws ArithmeticException
            // here, which the catch below turns into the same placeholder.
            if (data.size / classCount <= 0) {
                println("warning:data format error")
                listOf(RecognizedWord(emptyList(), emptyList()))
            } else {
                // The shape has a batch of one and classCount columns per step, with the middle
                // dimension passed as -1 for reshape to work out.
                val probabilities = CtcDecoder.reshape(data, intArrayOf(1, -1, classCount))
                CtcDecoder.decodeWithPositions(
                    argMaxIndices(probabilities).toList(),
                    maxScores(probabilities).toList(),
                    supportThai,
                    resizeRatio
                )
            }
        } catch (e: Exception) {
            println("handle the error: ${e.message}")
            listOf(RecognizedWord(emptyList(), emptyList()))
        }
    }

    /**
     * Same guard and fallback as decodeWordText, but the failure result is a single empty string
     * with score 0 and no positions are computed.
     */
    private fun decodeText(output: List<Float>, supportThai: Boolean): List<Pair<String, Float>> {
        println("get outout data\uff0cdata size: ${output.size}")
        val data = output.toFloatArray()
        return try {
            val classCount = (if (supportThai) OcrDictionary.thaiCharacters() else OcrDictionary.characters()).size
            if (data.size / classCount <= 0) {
                println("warnning:data format error")
                listOf("" to 0f)
            } else {
                val probabilities = CtcDecoder.reshape(data, intArrayOf(1, -1, classCount))
                CtcDecoder.decode(
                    argMaxIndices(probabilities).toList(),
                    maxScores(probabilities).toList(),
                    supportThai
                )
            }
        } catch (e: Exception) {
            println("handle the error: ${e.message}")
            listOf("" to 0f)
        }
    }

    // Index of the most probable class for every time step.
    private fun argMaxIndices(probabilities: Array<Array<FloatArray>>): Array<IntArray> =
        Array(probabilities.size) { i ->
            IntArray(probabilities[i].size) { j ->
                probabilities[i][j].withIndex().maxByOrNull { it.value }?.index ?: 0
            }
        }

    // Highest class probability for every time step.
    private fun maxScores(probabilities: Array<Array<FloatArray>>): Array<FloatArray> =
        Array(probabilities.size) { i ->
            FloatArray(probabilities[i].size) { j ->
                probabilities[i][j].maxOrNull() ?: 0f
            }
        }

    /**
     * Builds the axis-aligned crop for one detected quadrilateral; requires exactly four corners
     * and throws IllegalArgumentException otherwise.
     */
    private fun computePerspectiveResult(originalImage: Bitmap, box: ImageBox): DecodeConfig {
        val points = box.points
        val angle = box.angle
        require(points.size == QUADRILATERAL_POINT_COUNT) { "points must have 4 points" }
        // After ordering, index 0 to 3 are taken as top-left, top-right, bottom-right and
        // bottom-left, which the destination rectangle below relies on.
        val ordered = DecodeConfigFactory.orderPoints(points, angle)
        val topLeft = ordered[0]
        val topRight = ordered[1]
        val bottomRight = ordered[2]
        val bottomLeft = ordered[3]
        // The crop width is the length of the top edge and the height the length of the left edge,
        // each at least 1 pixel; e.g. top-left (10, 10) and top-right (40, 50) give sqrt(30² +
        // 40²) = 50.
        val cropWidth = sqrt(
            (topRight[0] - topLeft[0]).toDouble().pow(PARAM_RATIO_SQUARE_POW) +
                (topRight[1] - topLeft[1]).toDouble().pow(PARAM_RATIO_SQUARE_POW)
        ).toInt().coerceAtLeast(MIN_DIMENSION_PIXELS)
        val cropHeight = sqrt(
            (bottomLeft[0] - topLeft[0]).toDouble().pow(PARAM_RATIO_SQUARE_POW) +
                (bottomLeft[1] - topLeft[1]).toDouble().pow(PARAM_RATIO_SQUARE_POW)
        ).toInt().coerceAtLeast(MIN_DIMENSION_PIXELS)

        // Warp the quadrilateral onto an axis-aligned rectangle.
        val src = floatArrayOf(
            topLeft[0].toFloat(), topLeft[1].toFloat(),
            topRight[0].toFloat(), topRight[1].toFloat(),
            bottomRight[0].toFloat(), bottomRight[1].toFloat(),
            bottomLeft[0].toFloat(), bottomLeft[1].toFloat()
        )
        val dst = floatArrayOf(
            0f, 0f,
            cropWidth.toFloat(), 0f,
            cropWidth.toFloat(), cropHeight.toFloat(),
            0f, cropHeight.toFloat()
        )
        val matrix = Matrix()
        // With four point pairs setPolyToPoly builds a full perspective transform, so a skewed box
        // is straightened rather than just rotated.
        matrix.setPolyToPoly(src, 0, dst, 0, QUADRILATERAL_POINT_COUNT)
        val crop = try {
            val cropped = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(cropped)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(originalImage, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            PerspectiveCrop(cropped, cropWidth, cropHeight, ordered)
        } catch (e: Exception) {
            val cropped = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
            Canvas(cropped).drawColor(Color.WHITE)
            PerspectiveCrop(cropped, cropWidth, cropHeight, ordered)
        }

        // Tall crops of nearly horizontal boxes are turned upright.
        val cropBitmap = crop.bitmap
        val boxAngle = box.angle
        val aspectRatio = cropBitmap.height.toFloat() / cropBitmap.width
        val nearlyHorizontal = abs(boxAngle) < MAX_PERSPECTIVE_ANGLE
        // A crop more than twice as tall as wide from a box tilted under 5 degrees is rotated;
        // e.g. a 20x60 crop has ratio 3 and becomes 60x20.
        val rotated = if (aspectRatio > MIN_TALL_ASPECT_RATIO && nearlyHorizontal) {
            val rotateMatrix = Matrix()
            rotateMatrix.postRotate(ROTATE_90_DEGREE)
            val rotatedBitmap = Bitmap.createBitmap(
                cropBitmap, 0, 0, cropBitmap.width, cropBitmap.height, rotateMatrix, true
            )
            // Bitmap.createBitmap may return the source itself when no change is needed, so the
            // source is recycled only when a new bitmap was made.
            if (rotatedBitmap != cropBitmap) {
                cropBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(cropBitmap)
            }
            RotatedBitmap(rotatedBitmap, true)
        } else {
            RotatedBitmap(cropBitmap, false)
        }
        // Width and height come from the crop before rotation, paired with the rotated flag and
        // the ordered corners so positions can be mapped back to the original image.
        return DecodeConfig(
            box,
            rotated.bitmap,
            crop.width,
            crop.height,
            rotated.rotated,
            crop.points,
            originalImage.width,
            originalImage.height
        )
    }

    /**
     * Reads the per-node tensor from metadata, unlike the head tensor read from data in execute; a
     * missing value throws rather than skipping the node.
     */
    private fun ModelHandle.extractFloatData(): FloatArray =
        getMetadata(FLOAT_ARRAY_OUTPUT_KEY) as? FloatArray
            ?: throw ProcessorException(
                "cannot get data from float_array_output may be previous task failed",
                errorCode = ERROR_CODE_RUNTIME
            )

    /**
     * Returns null when the key is absent or holds another type, which turns off word positions
     * for that node.
     */
    private fun ModelHandle.extractBox(): ImageBox? =
        data[BOX_KEY] as? ImageBox

    private fun ModelHandle.extractImage(): Bitmap? =
        data[IMG_KEY] as? Bitmap

    private fun ModelHandle.extractOriginalImage(): Bitmap? =
        data[ORIGIN_IMAGE_KEY] as? Bitmap

    /**
     * Config keys, metadata keys and defaults; the process names must match the strings listed in
     * the task config's process setting.
     */
    companion object {
        private const val PARAM_RATIO_SQUARE_POW = 2.0
        private const val QUADRILATERAL_POINT_COUNT = 4
        private const val MIN_DIMENSION_PIXELS = 1
        /**
         * Used only when neither the rec nor the reshape size is set.
         */
        private const val DEFAULT_RESHAPE_WIDTH = 320
        private const val DEFAULT_RESHAPE_HEIGHT = 48
        private const val DEFAULT_THRESHOLD = 0.35f
        private const val DEFAULT_BOX_THRESHOLD = 0.6f
        private const val DEFAULT_MIN_SIZE = 3
        private const val DEFAULT_UNCLIP_RATIO = 2.0f
        private const val MAX_PERSPECTIVE_ANGLE = 5f
        private const val MIN_TALL_ASPECT_RATIO = 2f
        /**
         * Negative, so postRotate turns the crop counterclockwise on screen.
         */
        private const val ROTATE_90_DEGREE = -90f
        private const val CONFIG_THRESHOLD = "thresh"
        private const val CONFIG_BOX_THRESHOLD = "box_thresh"
        private const val CONFIG_MIN_SIZE = "min_size"
        private const val CONFIG_UNCLIP_RATIO = "unclip_ratio"
        private const val CONFIG_SUPPORT_THAI = "support_thai"
        private const val CONFIG_WORD_DETECT_SUPPORT = "word_detect_support"
        private const val CONFIG_RESHAPE_WIDTH = "reshape_width"
        private const val CONFIG_RESHAPE_HEIGHT = "reshape_height"
        private const val CONFIG_REC_WIDTH = "rec_width"
        private const val CONFIG_REC_HEIGHT = "rec_height"
        private const val CONFIG_PROCESS = "process"
        private const val PROCESS_GET_TEXT = "get_text"
        private const val PROCESS_GET_BOXES = "get_boxes"
        private const val PROCESS_GET_TEXT_TFLITE = "get_text_tflite"
        private const val ERROR_CODE_RUNTIME = "runtime"
        private const val METADATA_REC_TEXT_KEY = "rec_text_result"
        private const val DET_BOXES_RESULT_KEY = "det_boxes_result"
        private const val ORIGIN_IMAGE_KEY = "origin_image"
        private const val BOX_KEY = "box"
        private const val IMG_KEY = "img"
        private const val FLOAT_ARRAY_OUTPUT_KEY = "float_array_output"
        private const val FINAL_OUTPUT_KEY = "final_output"
    }
}
