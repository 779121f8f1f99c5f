/*
 * Picks the preview layout adapter by aspect ratio and remembers the last applied ratio.
 * resetSurfaceSize acts only when forced or when the target ratio differs. It sends 9:16 to the
 * full-screen adapter, 1:1 to the square adapter when square ratio is enabled, and 3:4 to the
 * three-four adapter when AddYoursUtils allows, then stores the new ratio. Each adapter is built
 * at most once and reused, held in a Lazy when the mode value is negative and otherwise in a field
 * filled on first use.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextUtils

class SurfaceSizeAdapterProxy(override val diContainer: DiContainer, private val surfaceSizeProvider: () -> SurfaceSizeListener?) : SurfaceSizeAdapter, DiContainerOwner {
    private val adapterFlag = FeatureFlags52.lazyMode

    private val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    private val lazyFullScreenAdapter: Lazy<FullScreenSurfaceSizeAdapter>? =
        if (adapterFlag < 0) lazy { FullScreenSurfaceSizeAdapter(surfaceSizeProvider, diContainer) } else null

    private val lazySquareAdapter: Lazy<SquareSurfaceSizeAdapter>? =
        if (adapterFlag < 0) lazy {
            SquareSurfaceSizeAdapter(
                surfaceSizeProvider,
                diContainer
            )
        } else null

    private val lazyThreeFourAdapter: Lazy<ThreeFourSurfaceSizeAdapter>? = if (adapterFlag < 0)
        lazy { ThreeFourSurfaceSizeAdapter(diContainer) } else null
    private var fullScreenAdapter: FullScreenSurfaceSizeAdapter? = null
    private var squareAdapter: SquareSurfaceSizeAdapter? = null
    private var threeFourAdapter: ThreeFourSurfaceSizeAdapter? = null
    /**
     * Seeded from the context's ratio type at construction, so the injected ShortVideoContext is
     * resolved as soon as the proxy is created.
     */
    private var currentRatio: CameraRatio? = RatioMapper.toCameraRatio(ShortVideoContextUtils.getRatioType(shortVideoContext))
    override fun resetSurfaceSize(ratio: CameraRatio?, videoView: View, videoCoverView: View, forceResetCameraHardWare: Boolean): Boolean {
        // A null ratio means reapplying the current one, which only does anything when forced.
        val realRatio = ratio ?: currentRatio
        var isChanged = false
        if (forceResetCameraHardWare || realRatio != currentRatio) {
            realRatio?.let {
                when (it) {
                    CameraRatio.RATIO_9_16 -> {
                        //全屏设置
                        val fullScreenAdapter = if (adapterFlag < 0) lazyFullScreenAdapter!!.value else fullScreenAdapter
                            ?: FullScreenSurfaceSizeAdapter(surfaceSizeProvider, diContainer).apply {
                                fullScreenAdapter = this
                            }
                        fullScreenAdapter.resetSurfaceSize(it, videoView, videoCoverView, forceResetCameraHardWare)
                    }
                    CameraRatio.RATIO_1_1 -> {
                        //正方形设置
                        if (ShortVideoContextUtils.isSquareRatioEnabled(shortVideoContext)) {
                            val squareAdapter = if (adapterFlag < 0) lazySquareAdapter!!.value else squareAdapter
                                ?: SquareSurfaceSizeAdapter(surfaceSizeProvider, diContainer).apply {
                                    squareAdapter = this
                                }
                            squareAdapter.resetSurfaceSize(it, videoView, videoCoverView, forceResetCameraHardWare)
                        }
                    }
                    CameraRatio.RATIO_3_4 -> {
                        if (AddYoursUtils.shouldAdaptThreeFour(shortVideoContext)) {
                            val threeFourAdapter = if (adapterFlag < 0) lazyThreeFourAdapter!!.value else threeFourAdapter
                                ?: ThreeFourSurfaceSizeAdapter(diContainer).apply { this@SurfaceSizeAdapterProxy.threeFourAdapter = this }
                            // The three-four adapter is always called with force false, whatever
                            // this call received.
                            threeFourAdapter.resetSurfaceSize(it, videoView, videoCoverView, false)
                        }

                    }
                    else -> {}
                }
            }
            // The result reflects only a ratio change, not whether an adapter ran. With current
            // 9:16, a forced call with a null ratio lays out full screen but returns false. An
            // unforced 1:1 call with square disabled lays out nothing, yet stores 1:1 and returns
            // true.
            isChanged = realRatio != currentRatio
            currentRatio = realRatio
        }
        Logger11.info("$TAG:onResetSurfaceSize,currentRatio:$currentRatio,targetRatio:$ratio,forceRefresh:$forceResetCameraHardWare,result:${isChanged}")
        return isChanged
    }

    companion object {
        private const val TAG = "SurfaceSizeAdapterProxy"
    }
}
