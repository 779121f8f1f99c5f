package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS149S0000000_26_I1

class LivePhotoLayoutCalculator(val ratioSource: ExpectedRatioProvider) : ExtendedRenderNode(ratioSource) {
    val layoutMode = FeatureFlags52.mode
    val lazyMinHeight: LazyValue?
    val lazyTopPadding: LazyValue?
    val lazyBottomPadding: LazyValue?

    var cachedTopPadding: Int? = null
    var cachedBottomPadding: Int? = null
    var cachedMinHeight: Int? = null

    init {
        lazyMinHeight = if (layoutMode < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(574)) else null
        lazyTopPadding = if (layoutMode < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(575)) else null
        lazyBottomPadding = if (layoutMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(914)) else null
    }

    override fun getCellHeight(params: MeasureParams, firstSpec: MeasureSpec2, secondSpec: MeasureSpec2, offset: Int): Int {
        var extra = 0
        if (params.hasHeader && params.hasFooter) {
            val bottom = if (layoutMode < 0) {
                lazyBottomPadding!!.getValue() as Int
            } else {
                cachedBottomPadding ?: run {
                    val h = ColorConstants.getSizeConfig().dotH
                    val v = DimenUtils.round(DpConverter.dpToPx(h))
                    cachedBottomPadding = v
                    v
                }
            }
            extra += bottom
        }

        val firstH = firstSpec.getSize()
        val secondH = secondSpec.getSize()
        val top = if (layoutMode < 0) {
            lazyTopPadding!!.getValue() as Int
        } else {
            cachedTopPadding ?: run {
                val v = DimenUtils.round(DpConverter.dpToPx(34))
                cachedTopPadding = v
                v
            }
        }

        return firstH + secondH + offset + top + extra
    }

    override fun getWrapInset(info: FeedInteractionAreaInfo?): Int {
        var extra = 0
        if (info != null && info.needsWrap.getValue() as Boolean) {
            val inset = DimenUtils.round(DpConverter.dpToPx(23))
            extra += inset
        }
        return extra
    }

    override fun getContentHeight(params: MeasureParams, offset: Int, width: Int, height: Int, reserved: Int, scale: Float): Int {
        val ratio = ratioSource.getExpectedContentRatio()
        val ratioH = (width * ratio).toFloat()
        val availH = (height - (offset / scale).toFloat() - PaddingUtils2.getVerticalInset(params).toFloat())

        val preferred = if (availH < ratioH) ratioH else availH
        val diff = (preferred - reserved).toInt()

        val minH = if (layoutMode < 0) {
            lazyMinHeight!!.getValue() as Int
        } else {
            cachedMinHeight ?: run {
                val dpMin = DimenUtils.round(DpConverter.dpToPx(20)) * 5
                cachedMinHeight = dpMin
                dpMin
            }
        }

        return if (diff < minH) minH else diff
    }

    override fun getFixedSpacing(info: FeedInteractionAreaInfo?): Int {
        return 5
    }
}
