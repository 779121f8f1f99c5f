package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.math.max

/**
 * 对齐适配处理器
 *
 * 根据配置的对齐类型对视频进行缩放适配。
 * 支持三种模式：居中适配、顶部对齐、裁剪模式。
 *
 * @property config 适配配置
 */
class AlignAdaptionHandler(val config: AdaptionConfig) : AdaptionHandler() {

    companion object {
        /**
         * 处理器共享实例。
         */
        @JvmStatic
        var instance: AlignAdaptionHandler? = null
    }

    override val name: String
        get() = "search_detail_handler"

    override fun adapt(
        params: VideoAdaptionParams,
        currentResult: VideoAdaptionResult?
    ): VideoAdaptionResult? {
        if (!AdaptionParamsCheck.isValid(params)) {
            logFailure(null, params, null, AFwS159S0000000_34_I1.`get$arr$`(713))
            return null
        }

        val feedContext = (params.paramsOperator as? FeedParamsOperator)?.feedScreenContext
        if (feedContext == null) {
            logFailure(config, null, null, AFwS159S0000000_34_I1.`get$arr$`(714))
            return null
        }

        // 可用区域高宽比，至少为 1
        val screenRatio = max(
            ((feedContext.screenHeight -
                feedContext.statusBarHeight -
                feedContext.topTabHeight -
                feedContext.bottomTabHeight -
                feedContext.bottomBannerHeight) / feedContext.screenWidth).toFloat(),
            1.0f
        )
        val scaleMode = when (config.alignType) {
            1 -> ScaleMode.CENTER
            2 -> ScaleMode.TOP
            3 -> ScaleMode.CROP
            else -> ScaleMode.CENTER
        }

        // 视频比例低于可用区域高宽比时一律居中适配
        val result = if (params.videoRatio < screenRatio) {
            centerAdapt(params)
        } else {
            when (scaleMode) {
                ScaleMode.CENTER -> centerAdapt(params)
                ScaleMode.TOP -> topAdapt(params)
                ScaleMode.CROP -> cropAdapt(params)
            }
        }

        // 渠道比对，结果未被使用
        AppContextHolder.channel == "local_test"

        return result
    }

    /**
     * 居中适配：按容器完整尺寸计算。
     */
    fun centerAdapt(params: VideoAdaptionParams): VideoAdaptionResult {
        val op = AdaptionCalculator.createOperator(
            config.widthThreshold, config.heightThreshold,
            params.containerWidth, params.containerHeight,
            params.videoWidth, params.videoHeight
        )
        return AdaptionCalculator.computeResult(
            params.containerWidth, params.containerHeight,
            params.videoWidth, params.videoHeight, op
        )
    }

    /**
     * 顶部适配：在容器内额外预留[AdaptionConfig.space]间距后计算，
     * 视频顶部与容器顶部对齐。
     */
    private fun topAdapt(params: VideoAdaptionParams): VideoAdaptionResult {
        // 容器内顶部额外预留间距（上下各 space px），比例缩放时传入净尺寸
        val innerHeight = params.containerHeight - config.space * 2
        val op = AdaptionCalculator.createOperator(
            config.widthThreshold, config.heightThreshold,
            params.containerWidth, innerHeight,
            params.videoWidth, params.videoHeight
        )
        val baseResult = AdaptionCalculator.computeResult(
            params.containerWidth, innerHeight,
            params.videoWidth, params.videoHeight, op
        )

        // 计算高度补偿：确保视频顶部与容器顶部对齐
        val heightOffset = if (
            op.alignType == AlignType.WIDTH && op.adaptionScaleType == ScaleType.FIT
        ) {
            (baseResult.height - innerHeight) / 2f
        } else {
            0f
        }

        return baseResult.copy(translateX = 0f, translateY = heightOffset)
    }

    /**
     * 裁剪适配：预留间距后以固定宽度阈值 0.15 计算。
     */
    private fun cropAdapt(params: VideoAdaptionParams): VideoAdaptionResult {
        // 容器内顶部额外预留间距（上下各 space px），比例缩放时传入净尺寸
        val innerHeight = params.containerHeight - config.space * 2
        val op = AdaptionCalculator.createOperator(
            0.15f, config.heightThreshold,
            params.containerWidth, innerHeight,
            params.videoWidth, params.videoHeight
        )
        return AdaptionCalculator.computeResult(
            params.containerWidth, innerHeight,
            params.videoWidth, params.videoHeight, op
        )
    }
}
