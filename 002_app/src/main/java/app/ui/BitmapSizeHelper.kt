package app.ui

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.experiment.LanguageHelper
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object BitmapSizeHelper {

    @JvmField var screenHeight = 0
    @JvmField var screenWidth = 0
    @JvmField var screenRatio = 0f

    @JvmField val maxSizeConfig = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(4))
    @JvmField val thresholdConfig = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(5))
    @JvmField val minSizeConfig = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(3))

    @JvmField var maxSizeOverride: Int? = null
    @JvmField var minSizeOverride: Int? = null
    @JvmField var ratioThreshold = 0f
    @JvmField var resolvedRatio = 0f
    @JvmField var lastWidth = 0
    @JvmField var cachedMaxSize = 0
    @JvmField var minSizeLimit = 0
    @JvmField var fallbackRatio = 0f
    @JvmField val aspectRatioConfig = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(9))

    @JvmStatic
    fun fitToLimit(width: Int, height: Int): Pair<Int, Int> {
        val limit = getVideoSizeLimit()
        if (limit <= 0) return width to height
        val shortEdge = minOf(width, height)
        if (shortEdge <= limit) return width to height
        val scale = limit.toFloat() / shortEdge.toFloat()
        return (width * scale).toInt() to (height * scale).toInt()
    }

    @JvmStatic
    fun readMaxSize() = (maxSizeConfig.value as Number).toInt()

    @JvmStatic
    fun readAspectRatio() = (aspectRatioConfig.value as Number).toFloat()

    @JvmStatic
    fun getVideoSizeLimit(): Int {
        val base = readMaxSize()
        if (!ExperimentGate21.isEnabled()) {
            return base
        }
        val qualityIndex = VideoSettings.current.videoSizeIndex()
        val sizeList = VideoSizeListProvider.getVideoSizes() ?: return base
        if (sizeList.isEmpty() || qualityIndex < 0 || qualityIndex >= sizeList.size) {
            return base
        }
        val configIndex = ListProtector.get(sizeList, qualityIndex)
        val dims = AVSettingsWrapper.getVideoSize(configIndex)
        if (dims == null || dims.size < 2) {
            return base
        }
        val configShort = minOf(dims[0], dims[1])
        if (configShort <= 0) return base
        return minOf(base, configShort)
    }

    @JvmStatic
    fun getMinSize(): Int {
        return (minSizeConfig.value as Number).toInt()
    }

    @JvmStatic
    fun getThreshold(): Int {
        return (thresholdConfig.value as Number).toInt()
    }

    @JvmStatic
    fun setScreenSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        screenRatio = width.toFloat() / height
        resolvedRatio = if (isNarrowRatio(fallbackRatio)) screenRatio else fallbackRatio
    }

    @JvmStatic
    fun createFullScreenParams(): FrameLayout.LayoutParams {
        val statusBarHeight = ScreenUtils.getFullScreenHeight(AppContextHolder3.getContext())
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder3.getContext())
        val params = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        if (screenWidth.toFloat() / (statusBarHeight - DensityUtils3.dpToPx(58.0f)).toFloat() > 0.5625f) {
            val computedHeight = (screenWidth / 0.5625f).toInt()
            params.height = if (computedHeight <= statusBarHeight) computedHeight else statusBarHeight
            params.width = screenWidth
        } else {
            params.height =
                statusBarHeight - ExposureCounter.getStatusBarHeight() - ScreenUtils.getNavigationBarHeightHooked(
                    AppContextHolder3.getContext()
                )
            params.width = screenWidth
        }
        return params
    }

    @JvmStatic
    fun resolveFallbackSize(width: Int, height: Int): Pair<Int, Int> {
        if (width == 0) {
            return screenWidth to screenHeight
        }
        return width to height
    }

    @JvmStatic
    fun getScreenAspectRatio(): Float {
        if (screenRatio > 0.0f) {
            return screenRatio
        }
        val statusBarHeight = ScreenUtils.getFullScreenHeight(AppContextHolder3.getContext())
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder3.getContext())
        return (1.0f * screenWidth / (statusBarHeight - ExposureCounter.getStatusBarHeight() - ScreenUtils.getNavigationBarHeightHooked(
            AppContextHolder3.getContext()
        ))).toFloat()
    }

    @JvmStatic
    fun isNarrowRatio(ratio: Float): Boolean {
        if (LanguageHelper.isEnabled()) {
            return false
        }
        if (ratioThreshold > 0.45f) {
            return ratio <= readAspectRatio() || ratio <= screenRatio
        }
        return ratio < 0.5294118f || ratio <= screenRatio
    }
}
