/*
 * Tracks whether a drag on the text-size slider changed the text size, and notifies a listener
 * when it did. On ACTION_DOWN it records the current size from the size helper's sizeInfo. On
 * ACTION_UP or ACTION_CANCEL it works out the size from the seek bar position, by interpolating
 * between the helper's min and max ratios, and fires changeListener if the two sizes differ.
 * lazyFlag is read once at construction and decides whether the TextSizeHelper comes from a lazy
 * value or is built on first access and cached. textModelHolder must be set first, because touches
 * are ignored while it is null.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Text view with the text-size slider; reports when a drag changed the text size.
 */
open class StickerTextView(
    context: Context,
    attrs: AttributeSet,
) : BaseTextView(context, attrs) {
    @JvmField
    var cachedTextSizeHelper: TextSizeHelper? = null

    @JvmField
    var textModelHolder: StateHolder<TextStickerModel>? = null

    /**
     * Size recorded at ACTION_DOWN. It stays null when sizeInfo was absent, and touchDownSize then
     * falls back to 28.
     */
    @JvmField
    var textDownSize: Float? = null

    @JvmField
    var changeListener: OnTextSizeChangeListener? = null

    /**
     * Set through setEnableTextAnimOpt. When true, hasOverlappingRendering reports false.
     */
    @JvmField
    var cdrFlag: Boolean = false

    @JvmField
    val lazyFlag: Int = FeatureFlags.lazyMode

    /**
     * Exists only when lazyFlag is negative; otherwise textSizeHelper builds and caches its own
     * helper in cachedTextSizeHelper.
     */
    @JvmField
    val lazyHelper: LazyValue<TextSizeHelper>? = if (lazyFlag < 0) lazyValue { TextSizeHelper(this, textModelHolder) } else null

    val touchDownSize: Float
        get() = textDownSize ?: 28.0f

    /**
     * Maps seek bar progress to a size. For example, with min 0, max 100, progress 25 and ratios
     * 0.5 to 2.0, the ratio is (0.5*75 + 2*25)/100 = 0.875, which is then applied to baseSize.
     */
    val touchUpSize: Float
        get() {
            val helper = textSizeHelper
            val sizeInfo = helper.sizeInfo
            if (sizeInfo != null) {
                val baseSize = sizeInfo.baseSize()
                val progress = helper.seekBar.progress.toFloat()
                // SeekBar.getMin exists only from API 26, so older devices use 0 as the minimum.
                val minValue = if (Build.VERSION.SDK_INT >= 26) helper.seekBar.min.toFloat() else 0.0f
                val maxValue = helper.seekBar.max.toFloat()
                var ratio = helper.minRatio
                // Interpolate between the min and max ratio by the seek bar position.
                if (!(progress <= minValue)) {
                    // Progress at or past either end clamps to that end's ratio, so the division
                    // runs only when min < progress < max, and the divisor is never zero.
                    ratio = if (progress >= maxValue) {
                        helper.maxRatio
                    } else {
                        (helper.minRatio * (maxValue - progress) + helper.maxRatio * (progress - minValue)) / (maxValue - minValue)
                    }
                }
                return DimenUtils.toDp(baseSize * ratio).toFloat()
            }
            return 28.0f
        }

    final override fun hasOverlappingRendering(): Boolean = !cdrFlag

    final override fun onTouchEvent(touchEvent: MotionEvent): Boolean {
        // Returning false leaves the gesture unconsumed, so no size tracking starts.
        if (!(visibility == View.VISIBLE && textModelHolder != null)) return false
        val onTouchEvent = super.onTouchEvent(touchEvent)
        // If the base class does not consume ACTION_DOWN, Android sends no later events of that
        // gesture here.
        if (!onTouchEvent) return onTouchEvent
        when (touchEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                textDownSize = textSizeHelper.sizeInfo?.currentSize()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val f = textDownSize
                var f2: Float? = null
                val helper = textSizeHelper
                val sizeInfo = helper.sizeInfo
                if (sizeInfo != null) {
                    val baseSize = sizeInfo.baseSize()
                    val progress = helper.seekBar.progress.toFloat()
                    val minValue = if (Build.VERSION.SDK_INT >= 26) helper.seekBar.min.toFloat() else 0.0f
                    val maxValue = helper.seekBar.max.toFloat()
                    var ratio = helper.minRatio
                    if (!(progress <= minValue)) {
                        ratio = if (progress >= maxValue) {
                            helper.maxRatio
                        } else {
                            (helper.minRatio * (maxValue - progress) + helper.maxRatio * (progress - minValue)) / (maxValue - minValue)
                        }
                    }
                    f2 = DimenUtils.toDp(baseSize * ratio).toFloat()
                }
                // Compares nullable Floats. A change from 28.0 to 30.5 fires onChanged, as does
                // null against a value; both null fires nothing.
                if (f != f2) changeListener?.onChanged()
                StringBuilderUtils.toStr(StringBuilderUtils.builder().append("prevSize: ").append(f).append(", size: ").append(f2))
            }
        }
        return onTouchEvent
    }

    fun setEnableTextAnimOpt(enable: Boolean) {
        cdrFlag = enable
    }

    fun setOnAdjustTextRollbarListener(function: () -> Unit) {
        textSizeHelper.onAdjustTextRollbar = function
    }

    fun setOnTextSizeChangedListener(listener: OnTextSizeChangeListener?) {
        changeListener = listener
    }

    /**
     * Either branch passes textModelHolder as it is at first access, so the holder must be
     * assigned before this is first read.
     */
    open val textSizeHelper: TextSizeHelper
        get() = if (lazyFlag < 0) lazyHelper!!.getValue() else cachedTextSizeHelper ?: TextSizeHelper(this, textModelHolder).also { cachedTextSizeHelper = it }
}
