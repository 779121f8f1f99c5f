/*
 * Places a top or bottom blur strip inside a container and schedules its drawing. applyBlur works
 * out the strip's top edge in one of two ways: from MATCH_PARENT adaption geometry with centring
 * and an OCR offset, or from padding. It then calls applyCachedBlur. A cached blurred bitmap is
 * applied on a background executor; without one, a render task is posted to a lazily created
 * main-looper BlurHandler. Top and bottom strips use separate caches keyed by the caller's key.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.ui.AlignType
import app.ui.BackgroundExecutor2
import app.ui.BitmapCache
import app.ui.BlurApplyTask
import app.ui.BlurRenderTask
import app.ui.BlurSizeLazy
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedParamsOperator
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.OcrHeightCalculator
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.MultiContainerThresholdResultOperator

/**
 * 创建、应用处理模糊
 */
class BlurProcessor(
    val context: Context?
) {
    /**
     * Both caches live in the companion, so every BlurProcessor shares them; each is created on
     * first access. The primary cache serves top strips and the secondary cache serves bottom
     * strips.
     */
    companion object {
        @JvmField
        val primaryBlurCache: LazyValue<BitmapCache<String, Bitmap>> = LazyFactory.create {
            BitmapCache<String, Bitmap>()
        }

        @JvmField
        val secondaryBlurCache: LazyValue<BitmapCache<String, Bitmap>> = LazyFactory.create {
            BitmapCache<String, Bitmap>()
        }
    }

    /**
     * topSize and bottomSize come from the same BlurSizeLazy value through the same dp and px
     * conversion, so they are equal. The value is read once per instance.
     */
    val topSize: Int = DimenUtils.toPx(DpConverter.toDp((BlurSizeLazy.size.value as Number).toInt()))
    val bottomSize: Int = DimenUtils.toPx(DpConverter.toDp((BlurSizeLazy.size.value as Number).toInt()))
    /**
     * Created on first post and bound to the main looper, so render tasks run on the main thread.
     */
    val blurHandler: LazyValue<*> = LazyFactory.create {
        BlurHandler(Looper.getMainLooper())
    }

    /**
     * Does nothing when the container or context is null. getResult is always called, but
     * getPadding is called only on the non-MATCH_PARENT branch.
     */
    fun applyBlur(
        key: String,
        bitmap: Bitmap,
        container: ViewGroup?,
        getPadding: () -> AdaptionPaddingValues?,
        getResult: () -> VideoAdaptionResult?,
        isTopBlur: Boolean
    ) {
        if (container != null && context != null) {
            val result = getResult()

            // The safe cast and the equality check mean result is non-null inside this branch.
            if ((result?.resultOperator as? MultiContainerThresholdResultOperator)?.alignType == AlignType.MATCH_PARENT) {
                val videoAdaptionParams =
                    (result!!.resultOperator as MultiContainerThresholdResultOperator).videoAdaptionParams
                // Example: width 1080 and videoRatio 0.5625 give mixPicHeight 607.5.
                val mixPicHeight = result.width * videoAdaptionParams.videoRatio
                val height = result.height

                // ocrHeight stays 0 unless the OCR check is enabled and both ocrCheckInfo and
                // feedScreenContext are present.
                var ocrHeight = 0.0f
                if (videoAdaptionParams.ocrCheckEnable) {
                    val ocrCheckInfo = videoAdaptionParams.ocrCheckInfo
                    val feedScreenContext =
                        (videoAdaptionParams.paramsOperator as? FeedParamsOperator)?.feedScreenContext
                    if (ocrCheckInfo != null && feedScreenContext != null) {
                        ocrHeight = OcrHeightCalculator.calculate(
                            ocrCheckInfo,
                            height,
                            mixPicHeight.toInt(),
                            feedScreenContext.statusBarHeight
                        )
                    }
                }
                val blurWidth = result.width
                // Its height, the truncated mixPicHeight, is the height applyCachedBlur passes on
                // to the render task.
                val blurResult =
                    VideoAdaptionResult(
                        blurWidth,
                        mixPicHeight.toInt(),
                        0.0f,
                        ocrHeight,
                        null
                    )

                // With height 2340 and mixPicHeight 607.5, centerOffset is 866.25; with ocrHeight
                // 0, top is 866 and a top strip ends at 866 + topSize. OCR height moves a top
                // strip down and a bottom strip up.
                val centerOffset = (height - mixPicHeight) / 2.0f
                val top = (if (isTopBlur) centerOffset + ocrHeight else centerOffset - ocrHeight).toInt()
                val bottom = top + if (isTopBlur) topSize else bottomSize
                applyCachedBlur(
                    key,
                    bitmap,
                    container,
                    top,
                    bottom,
                    isTopBlur,
                    blurResult
                )
            } else {
                // The top strip uses the top padding and the bottom strip uses the bottom padding;
                // missing padding counts as 0. result is passed as is and may be null.
                val padding = getPadding()
                val top = if (isTopBlur) {
                    padding?.top ?: 0
                } else {
                    padding?.bottom ?: 0
                }
                val bottom = top + if (isTopBlur) topSize else bottomSize
                applyCachedBlur(
                    key,
                    bitmap,
                    container,
                    top,
                    bottom,
                    isTopBlur,
                    result
                )
            }
        }
    }

    /**
     * Returns silently for a null result or a zero height, and catches any exception from the
     * cache lookup or the scheduling.
     */
    fun applyCachedBlur(
        key: String,
        bitmap: Bitmap?,
        container: ViewGroup,
        top: Int,
        bottom: Int,
        isTopBlur: Boolean,
        result: VideoAdaptionResult?
    ) {
        try {
            if (result == null || result.height == 0) {
                return
            }
            // Despite its name, this holds a hit from whichever cache matches isTopBlur.
            val bottomBlurBitmap =
                if (isTopBlur) primaryBlurCache.value.get(key) else secondaryBlurCache.value.get(key)

            // A hit needs only the bottom edge to apply; a miss posts a render task with both
            // edges, the result height, the source bitmap and the key, so the result can be
            // cached.
            if (bottomBlurBitmap != null) {
                BackgroundExecutor2.execute(BlurApplyTask(isTopBlur, this, bottom, bottomBlurBitmap, container))
            } else ViewUtils.post(
                blurHandler.value as Handler,
                BlurRenderTask(bottom, result.height, bitmap, top, isTopBlur, this, key, container)
            )
        } catch (e: Exception) {
            //一定swallow住
        }
    }

}
