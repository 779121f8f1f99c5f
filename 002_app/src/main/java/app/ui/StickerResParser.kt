/*
 * Turns a StickerResModel into one sticker result, picking the branch by which config is set. An
 * image config produces a PNG saved in the draft directory, a text config a styled text sticker, a
 * hashtag config a hashtag sticker, and an effect id a fetched effect sticker. Sizes and positions
 * are read from the VESize in the parse context, and the image branch also reads the CreativeInfo
 * there. The companion helpers turn PointLengthInfo center values into pixels or ratios. Image
 * downloads and effect fetches suspend until their callbacks resume the coroutine.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleBackground
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleStroke
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VESize
import com.ss.ugc.aweme.creation.base.EffectStickerExtraModel
import com.ss.ugc.aweme.creation.base.ImageStickerExtraModel
import com.ss.ugc.aweme.creation.base.PointLengthInfo
import com.ss.ugc.aweme.creation.base.StickerResModel
import kotlinx.coroutines.suspendCancellableCoroutine

class StickerResParser : ParseStep<StickerResModel, ParseResult3<*>> {

    companion object {
        /**
         * Shared by every instance: each text sticker takes the current value as its id and then
         * increments it.
         */
        @JvmField
        var nextId = 1

        // Returns Color.WHITE (-1) when the value can't be parsed.
        @JvmStatic
        fun parseColorHex(colorHex: String?): Int {
            if (colorHex.isNullOrEmpty()) {
                return Color.WHITE
            }
            return try {
                when {
                    colorHex[0] == '#' -> Color.parseColor(colorHex)
                    // A "0x" value of length 8, such as "0x00FF00", carries no alpha byte, so
                    // 0xFF000000 is ORed in to make it opaque (0xFF00FF00); a longer value like
                    // "0x80FF0000" keeps its own alpha. Any other prefix yields white.
                    colorHex.lowercase().startsWith("0x") -> {
                        var value = java.lang.Long.decode(colorHex)
                        if (colorHex.length == 8) {
                            value = value or 0xFF000000L
                        }
                        value.toInt()
                    }
                    else -> Color.WHITE
                }
            } catch (e: Exception) {
                Color.WHITE
            }
        }

        /**
         * Converts the first two center entries to pixels against width and height, passing 0.0f
         * as the third argument to toPixels.
         */
        @JvmStatic
        fun centerOffsets(center: Array<PointLengthInfo?>, size: VESize): FloatArray {
            return floatArrayOf(
                PointLengthUtil.toPixels(
                    ArrayUtils2.getOrNull(0, center),
                    size.width,
                    0.0f,
                ),
                PointLengthUtil.toPixels(
                    ArrayUtils2.getOrNull(1, center),
                    size.height,
                    0.0f,
                ),
            )
        }

        /**
         * Same pairing as centerOffsets but as ratios of width and height; callers add 0.5f, so a
         * ratio of 0.1 becomes an offset of 0.6.
         */
        @JvmStatic
        fun centerRatios(center: Array<PointLengthInfo?>, size: VESize): FloatArray {
            return floatArrayOf(
                PointLengthUtil.toRatio(
                    ArrayUtils2.getOrNull(0, center),
                    size.width,
                ),
                PointLengthUtil.toRatio(
                    ArrayUtils2.getOrNull(1, center),
                    size.height,
                ),
            )
        }

        /**
         * Normalizes the size to the video, so a 540x960 bitmap on a 1080x1920 video gives 0.5 by
         * 0.5. Only the first two entries of dimensions and centerRatios are read, so each array
         * needs at least two.
         */
        @JvmStatic
        fun buildStickerItem(
            filePath: String,
            size: VESize,
            dimensions: IntArray,
            centerRatios: FloatArray,
        ): StickerItemModel {
            return StickerItemModel().apply {
                type = 11
                path = filePath
                startTime = 0
                endTime = -2
                normalizedWidth = dimensions[0] * 1.0f / size.width
                normalizedHeight = dimensions[1] * 1.0f / size.height
                currentOffsetX = centerRatios[0] + 0.5f
                currentOffsetY = centerRatios[1] + 0.5f
            }
        }
    }

    override fun getName(): String = "sticker_res"

    override fun getOptions(): Map<String, Any> = OptionMaps.empty()

    override suspend fun parse(
        input: StickerResModel,
        context: ParseContext,
    ): ParseResult3<*>? {
        // Branch order sets precedence: image, then text, then hashtag, then effect id, so a model
        // with several configs is parsed by the first one set. A model with none of these and a
        // missing or empty effect id throws AIGCWorkflowException.
        return when {
            input.imageStickerConfig != null -> {
                val imageConfig = requireNotNull(input.imageStickerConfig)
                parseImageSticker(input, imageConfig, context)
            }
            input.textStickerConfig != null -> {
                val textConfig = requireNotNull(input.textStickerConfig)
                val textColor = parseColorHex(textConfig.colorHex)
                val fontData = TextFontStyleRepository.getInstance().getFontStyle("tangram")
                // The cast fails if the context holds no VESize under this key.
                val size = context[VESize::class.java.name] as VESize
                val offsets = centerOffsets(arrayOf(input.centerX, input.centerY), size)

                // Offsets are measured from the canvas center: on a 1080-wide canvas a center at
                // 810 px gives offsetX 270. A missing centerX or centerY gives 0 on that axis.
                val baseModel = BaseStickerModel(
                    id = nextId++,
                    type = EffectType.TEXT,
                    rotateAngle = input.angle?.toFloat() ?: 0f,
                    offsetX = if (input.centerX != null) offsets[0] - size.width / 2f else 0f,
                    offsetY = if (input.centerY != null) offsets[1] - size.height / 2f else 0f,
                )

                // Without font data every font field falls back to an empty string; the size is
                // fixed at 28.
                val fontModel = TextFontModel(
                    id = fontData?.effect?.id ?: "",
                    resourceId = fontData?.effect?.resourceId ?: "",
                    fontName = fontData?.fontName ?: "",
                    fontSize = 28,
                    fileName = fontData?.fileName ?: "",
                    path = fontData?.path ?: "",
                )

                val textModel = TextStickerModel(
                    base = baseModel,
                    medialText = textConfig.text ?: "",
                    text = textConfig.text ?: "",
                    alignment = when (textConfig.textStyle) {
                        null, 0 -> 1
                        1 -> 4
                        2 -> 2
                        3 -> 3
                        else -> 1
                    },
                    textColor = textColor,
                    fontModel = fontModel,
                    editType = SourceType5.EDIT,
                )

                // 28 sp converted to pixels with the system display metrics.
                val textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    28f,
                    Resources.getSystem().getDisplayMetrics()
                )

                val borderColor = textConfig.borderColorHex
                val textStroke = if (!borderColor.isNullOrBlank()) {
                    // The divisor is the same 28 sp value and textSize/(textSize*2) is 0.5, so the
                    // width is 4 dp over 28 sp, halved. If 4 dp is 12 px and 28 sp is 84 px, that
                    // gives 12/84*0.5, about 0.071.
                    TextStyleStroke(
                        color = "#${Integer.toHexString(parseColorHex(borderColor))}",
                        strokeWidth = ScreenUtils.dpToPx(4f) / TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            28f,
                            Resources.getSystem().getDisplayMetrics()
                        ) * textSize / (textSize * 2)
                    )
                } else null

                val canvasColor = textConfig.canvasColorHex
                val textBackground = if (!canvasColor.isNullOrBlank()) {
                    TextStyleBackground(
                        color = "#${Integer.toHexString(parseColorHex(canvasColor))}"
                    )
                } else null

                // A style model is attached only when a stroke or a background exists.
                if (textBackground != null || textStroke != null) {
                    textModel.textStyle = TextStyleModel(
                        background = textBackground,
                        textStroke = textStroke
                    )
                }

                ParseResult3(stickerModel = textModel)
            }
            input.hashtagStickerConfig != null -> {
                val hashtagConfig = requireNotNull(input.hashtagStickerConfig)
                val size = context[VESize::class.java.name] as VESize
                val offsets = centerOffsets(arrayOf(input.centerX, input.centerY), size)

                // Center-relative placement as in the text branch, but into x and y, with no
                // counter id and no rotation.
                val baseModel = BaseStickerModel(
                    x = if (input.centerX != null) offsets[0] - size.width / 2f else 0f,
                    y = if (input.centerY != null) offsets[1] - size.height / 2f else 0f,
                )

                val text = hashtagConfig.text ?: ""
                val models = FeatureFlags139.isEnabled()
                ParseResult3(
                    stickerModel = HashTagStickerModel(baseModel, text, false, true, models),
                )
            }
            // Reached only when no image, text or hashtag config is set.
            !StringUtils2.isNotEmpty(input.effectStickerConfig?.effectId) -> {
                throw AIGCWorkflowException(-90130, "[StickerResModelParser] no sticker config", null)
            }
            else -> {
                parseEffectSticker(input, requireNotNull(input.effectStickerConfig), context)
            }
        }
    }

    suspend fun parseImageSticker(
        input: StickerResModel,
        config: ImageStickerExtraModel,
        parseContext: ParseContext,
    ): ParseResult3<StickerItemModel>? {
        // Both casts fail if the context lacks CreativeInfo or VESize under these keys.
        val creativeInfo = parseContext[CreativeInfo::class.java.name] as CreativeInfo
        val videoSize = parseContext[VESize::class.java.name] as VESize
        val ratios = centerRatios(arrayOf(input.centerX, input.centerY), videoSize)
        // The output file name is built from the millisecond clock inside the custom-sticker draft
        // directory.
        val filePath = PathBuilder2.getDraftDir(
            iPathService = ServiceLocator.getInstance().storageService().pathService,
            creativeInfo = creativeInfo,
            draftType = DraftBizType.CUSTOM_STICKER,
        ) + System.currentTimeMillis() + ".png"
        // Passes -1.0f as the third argument; the local branch scales only when both target sizes
        // are above 0.
        val targetWidth = PointLengthUtil.toPixels(input.width, videoSize.width, -1.0f).toInt()
        val targetHeight = PointLengthUtil.toPixels(input.height, videoSize.height, -1.0f).toInt()

        // Without a download URL the local path is used, and a null or empty path yields null.
        if (!StringUtils2.isNotEmpty(config.downloadUrl)) {
            val path = config.path
            if (path == null || path.isEmpty()) return null
            // Decodes into ARGB_8888 and saves as PNG at quality 100; the item takes the decoded
            // bitmap's size, not the requested target.
            if (targetWidth > 0 && targetHeight > 0) {
                val bitmap = BitmapCompressor.decodeScaled(path, intArrayOf(targetWidth, targetHeight), Bitmap.Config.ARGB_8888)
                if (bitmap == null) return null
                BitmapDecoder.saveToFile(bitmap, filePath, Bitmap.CompressFormat.PNG, 100)
                return ParseResult3(
                    stickerModel = buildStickerItem(filePath, videoSize, intArrayOf(bitmap.width, bitmap.height), ratios),
                )
            }
            // Otherwise the source file is copied to the draft path, returning null if the copy
            // fails. Then only its bounds are read (inJustDecodeBounds allocates no pixels), so
            // the item gets the source's width and height.
            if (!FileNameResolver.copyFile(path, filePath)) return null
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            FileNameResolver.decodeFile(path, options)
            return ParseResult3(
                stickerModel = buildStickerItem(filePath, videoSize, intArrayOf(options.outWidth, options.outHeight), ratios),
            )
        }

        // Suspends until the load callback resumes it; a null bitmap returns null before anything
        // is saved.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            val request = ImageLoader.load(config.downloadUrl).apply {
                width = targetWidth
                height = targetHeight
                tag("tangram_sticker_parser")
            }
            request.enqueue(ImageLoadCallback8(cont, 13))
        } ?: return null
        BitmapDecoder.saveToFile(bitmap, filePath, Bitmap.CompressFormat.PNG, 100)
        return ParseResult3(
            stickerModel = buildStickerItem(filePath, videoSize, intArrayOf(bitmap.width, bitmap.height), ratios),
        )
    }

    suspend fun parseEffectSticker(
        input: StickerResModel,
        config: EffectStickerExtraModel,
        parseContext: ParseContext,
    ): ParseResult3<StickerItemModel>? {
        // Fetches the single effect by id and suspends until EffectFetchListener resumes with a
        // pair; only the Effect is used, and a null one yields null.
        val effect = suspendCancellableCoroutine<Pair<Effect?, Boolean>> { cont ->
            val effectManager = EffectManagerFactory.create(ServiceLocator.context, null)
            val effectId = requireNotNull(config.effectId)
            effectManager.fetchEffectList(listOf(effectId), true, null, EffectFetchListener(cont, config))
        }.first ?: return null
        // Here the VESize is looked up by type instead of by class-name key.
        val size = parseContext.getByType(VESize::class.java) as VESize
        val ratios = centerRatios(arrayOf(input.centerX, input.centerY), size)
        // Unlike image items, no normalized size is set; path, id and type come from the fetched
        // effect.
        return ParseResult3(
            stickerModel = StickerItemModel().apply {
                path = effect.unzipPath
                stickerId = effect.effectId
                type = effect.effectType
                startTime = 0
                endTime = -1
                currentOffsetX = ratios[0] + 0.5f
                currentOffsetY = ratios[1] + 0.5f
            },
        )
    }
}
