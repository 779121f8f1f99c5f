/*
 * Converts between a slider percent and an on-screen x position for the wrapped TouchableView2,
 * and mirrors both directions in right-to-left layouts. positionToPercent pins touches past either
 * edge to an end, snaps values near the default, and clamps the result to the range. The layout
 * direction comes from a lazy value when rtlOverride is negative; otherwise it is read once and
 * cached.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

class BeautyProgressMapper(
    val view: TouchableView2
) {

    var rtlCache: Boolean? = null

    val rtlOverride = FeatureFlags52.rtlOverride

    // rtlOverride 为负时，布局方向改由懒加载值提供
    val rtlLazy: LazyValue<*>? = if (rtlOverride >= 0) null else LazyFactory.create {
        val rtl = view.context.resources.configuration.layoutDirection == 1
        rtl
    }

    // 将 percent 转为屏幕上的位置
    fun percentToPosition(percent: Int): Float {
        val lowerBounded = Math.max(view.mMinPercent, percent)
        val min = Math.min(view.mMaxPercent, lowerBounded)
        return when (isRtl()) {
            false -> (min - view.mMinPercent) * view.mPercentStepLength + view.mAttrsBarPadding
            // In RTL the offset counts from the right. For example, with min 0, range 100 and
            // percent 30, the position is 70 steps plus padding.
            true -> (view.mPercentRange - (min - view.mMinPercent)) * view.mPercentStepLength + view.mAttrsBarPadding
        }
    }

    // 将屏幕绝对位置转换为 percent
    fun positionToPercent(position: Float): Int {
        var result: Int

        // A touch more than 10 dp before the bar padding maps to the minimum in LTR and the
        // maximum in RTL; the right-edge branch mirrors this.
        if (position < (view.mAttrsBarPadding - DensityUtils3.dpToPx(10.0f, view.context))) {
            result = if (isRtl()) view.mMaxPercent else view.mMinPercent
        } else if (position > (ScreenUtils.getScreenWidth(ViewUtils.windowContext(view.context))
                    - (view.mAttrsBarPadding - DensityUtils3.dpToPx(10.0f, view.context)))
        ) {
            result = if (isRtl()) view.mMinPercent else view.mMaxPercent
        } else {
            result = when (isRtl()) {
                false -> {
                    val steps = ((position - view.mAttrsBarPadding) / view.mPercentStepLength).toInt()
                    val minOffset = view.mMinPercent
                    steps + minOffset
                }
                true -> {
                    val maxOffset = view.mPercentRange - ((position - view.mAttrsBarPadding) / view.mPercentStepLength).toInt()
                    val minOffset = view.mMinPercent
                    minOffset + maxOffset
                }
            }
        }

        val stickyHalf = view.adapter
        if (stickyHalf == 0) {
            val pageMode = view.pageMode
            // When adapter is 0 and pageMode equals 0 or animTextStickerView, the result is only
            // clamped and never snapped.
            if (pageMode == stickyHalf || pageMode == view.animTextStickerView) {
                // 这些模式下不吸附到默认值
                return Math.min(Math.max(view.mMinPercent, result), view.mMaxPercent)
            }
        }

        // 接近默认值时吸附到默认值
        if (result >= view.mDefaultPercent - 2 && result <= view.mDefaultPercent + 2) {
            // With mDefaultPercent 50, any result from 48 to 52 becomes 50.
            result = view.mDefaultPercent
        }
        return Math.min(Math.max(view.mMinPercent, result), view.mMaxPercent)
    }

    fun isRtl(): Boolean {
        if (rtlOverride < 0) {
            // The !! holds because rtlLazy is non-null exactly when rtlOverride is negative.
            return rtlLazy!!.value as Boolean
        }
        val cached = rtlCache
        if (cached != null) return cached
        val res = view.context.resources.configuration.layoutDirection == 1
        rtlCache = res
        return res
    }
}
