package app.ui

import android.app.Activity
import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdOutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.resultoperator.ThresholdAdaptionResultOperator
import kotlin.jvm.internal.AFwS159S0000000_34_I1

/**
 * 阈值适配处理器
 *
 * 通过比较容器与视频的高宽比差异，结合预设阈值决定适配策略：
 * 差异超过阈值时等比完全适配（FIT），否则裁剪填充（CROP）。
 *
 * @property config 适配配置
 */
class ThresholdAdaptionHandler(
    val config: ThresholdConfig,
) : AdaptionHandler() {

    companion object {
        /** 处理器共享实例。 */
        @JvmStatic
        var instance: ThresholdAdaptionHandler? = null
    }

    override val name: String
        get() = "threshold_handler"

    override fun adapt(
        params: VideoAdaptionParams,
        currentResult: VideoAdaptionResult?,
    ): VideoAdaptionResult? {
        if (!AdaptionParamsCheck.isValid(params)) {
            logFailure(null, null, null, AFwS159S0000000_34_I1.`get$arr$`(699))
            return null
        }

        // 阈值优先级：显式 ForceScaleType 阈值 > ThresholdConfig 默认阈值
        val forcedThreshold = (params.paramsOperator as? ForceScaleParamsOperator)
            ?.forceScaleType?.threshold
        val widthThreshold = forcedThreshold ?: config.widthThreshold
        val heightThreshold = forcedThreshold ?: config.heightThreshold

        var containerWidth = params.containerWidth
        var containerHeight = params.containerHeight

        // 容器与视频的高宽比差异
        var minCropRatio = 0f

        val containerRatio = containerHeight * params.videoWidth
        val videoRatio = params.videoHeight * containerWidth
        val forceScaleOp = params.paramsOperator as? ForceScaleParamsOperator

        val scaleType: ScaleType
        val alignType: AlignType
        if (containerRatio > videoRatio) {
            // 容器高宽比大于视频高宽比
            minCropRatio = 1f - videoRatio.toFloat() / containerRatio
            if (minCropRatio > widthThreshold) {
                scaleType = ScaleType.FIT
                alignType = AlignType.WIDTH
            } else {
                scaleType = ScaleType.CROP
                alignType = AlignType.HEIGHT
            }
        } else {
            // 容器高宽比不大于视频高宽比
            minCropRatio = 1f - containerRatio.toFloat() / videoRatio
            if (minCropRatio > heightThreshold) {
                scaleType = ScaleType.FIT
                alignType = AlignType.HEIGHT
            } else {
                scaleType = ScaleType.CROP
                alignType = AlignType.WIDTH
            }
        }

        val resultOp = ThresholdAdaptionResultOperator(scaleType, alignType, minCropRatio)

        // 比例缩放计算结果尺寸
        val fitResult: VideoAdaptionResult = if (
            forceScaleOp != null &&
            forceScaleOp.forceScaleType == ScaleType.CENTER_SPOTLIGHT &&
            forceScaleOp.scaleInfo != null
        ) {
            val scaleInfo = forceScaleOp.scaleInfo
            // CENTER_SPOTLIGHT：按聚光灯信息调整宽度并计算 Y 轴偏移
            if (params.videoHeight > 0 && params.videoWidth > 0) {
                if (scaleInfo != null) {
                    val widthDp = DpConverter.pxToDp(containerWidth, StringResolver.getContext())
                    val context = StringResolver.getContext()
                    containerWidth += ((scaleInfo.offsetX / 3 - widthDp) *
                            context.resources.displayMetrics.density).toInt()
                    containerHeight = params.videoHeight * containerWidth / params.videoWidth
                }

                // Y轴偏移：闪屏偏移与状态栏高度各取一半，减去 86dp，加上容器高度的 10%
                val topActivity = ActivityStack.topHolder()?.activity
                val statusBarHeight =
                    if (topActivity is Activity) StatusBarUtils.statusBarHeight(topActivity) else 0
                val activity = ActivityStack.topHolder()?.activity
                var splashTopOffset = 0
                if (activity is Activity) {
                    val splashOffset: Int? =
                        if (SplashAdChecker.isSplashShowing(activity) && !SplashAdGuard.isBlocked(activity)) {
                            pluggableSpi(ISplashAdOutService::class.java)?.LIZ()?.topOffset
                        } else {
                            0
                        }
                    if (splashOffset != null) {
                        splashTopOffset = splashOffset
                    }
                }
                val extraSpace = 86 * StringResolver.getContext().resources.displayMetrics.density
                val offsetY = splashTopOffset * 0.5f + statusBarHeight * 0.5f - extraSpace +
                        containerHeight * 0.1f

                VideoAdaptionResult(
                    containerWidth, containerHeight, 0f, offsetY, resultOp
                )
            } else {
                VideoAdaptionResult(
                    containerWidth, containerHeight, 0f, 0f, resultOp
                )
            }
        } else {
            // 普通视频按操作符类型计算结果尺寸
            if (params.videoHeight <= 0 || params.videoWidth <= 0) {
                VideoAdaptionResult(
                    containerWidth, containerHeight, 0f, 0f, resultOp
                )
            } else {
                // 根据对齐方式确定最终尺寸和偏移
                val finalWidth: Int
                val finalHeight: Int
                val finalTranslateY: Float
                val finalTranslateX: Float

                when (resultOp.alignType) {
                    AlignType.WIDTH -> {
                        finalWidth = containerWidth
                        finalHeight = videoRatio / params.videoWidth
                        finalTranslateY = 0f
                        finalTranslateX = 0f
                    }
                    AlignType.HEIGHT -> {
                        finalHeight = containerHeight
                        finalWidth = containerRatio / params.videoHeight
                        finalTranslateY = 0f
                        finalTranslateX = 0f
                    }
                    AlignType.MATCH_PARENT -> {
                        finalWidth = containerWidth
                        finalHeight = containerHeight
                        finalTranslateY = 0f
                        finalTranslateX = 0f
                    }
                }

                VideoAdaptionResult(
                    finalWidth, finalHeight, finalTranslateX, finalTranslateY, resultOp
                )
            }
        }

        // 将比例缩放结果合并到已有结果中（保留平移信息）
        return if (currentResult != null) {
            currentResult.copy(
                width = fitResult.width,
                height = fitResult.height,
                resultOperator = fitResult.resultOperator
            )
        } else {
            fitResult
        }
    }
}
