/*
 * Draws a rounded track with a progress view that slides along it. Both child views come from the
 * inflated layout and are looked up lazily. The init block must inflate before either is read, and
 * setProgress shifts the progress view in proportion to the free width.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

class TrackProgressView(context: Context, attrs: AttributeSet) : FrameLayout(
    context, attrs, 0,
) {
    /**
     * Lazy lookups resolve on first access, which happens after inflation in init.
     */
    private val trackViewLazy: LazyValue = LazyFactory.create(AwS523S0100000_20_I1(this, 823))
    private val progressViewLazy: LazyValue = LazyFactory.create(AwS523S0100000_20_I1(this, 822))

    private val trackView: View
        get() = this.trackViewLazy.value as View
    private val progressView: View
        get() = this.progressViewLazy.value as View

    init {
        // Inflation must come first, because the trackView and progressView getters below need the
        // inflated children.
        ViewUtils.inflateLayout(ViewUtils.layoutInflater(context), R.layout.aqn, this, true)
        val gradientDrawableBuilder1 = GradientDrawableBuilder()
        val defaultTwoNumber = 10
        gradientDrawableBuilder1.cornerRadius = DpConverter.dpToPx(defaultTwoNumber)
        gradientDrawableBuilder1.colorAttr = R.attr.a0p
        this.trackView.setBackground(gradientDrawableBuilder1.build(context))
        val gradientDrawableBuilder2 = GradientDrawableBuilder()
        gradientDrawableBuilder2.cornerRadius = DpConverter.dpToPx(defaultTwoNumber)
        gradientDrawableBuilder2.colorAttr = R.attr.a0n
        this.progressView.setBackground(gradientDrawableBuilder2.build(context))
    }

    /**
     * Offset is (track width − progress width) × progress; with 300 and 60 and a progress of 0.5,
     * the offset is 120. Values from 0 to 1 keep the view inside the track, and before layout both
     * widths are 0, so the offset is 0.
     */
    fun setProgress(progress: Float) {
        val progressViewWidth = this.trackView.width
        val progressWidth = this.progressView.width
        val movableProgress = progressViewWidth - progressWidth
        ViewUtils.setOffset(this.progressView, movableProgress * progress)
        this.progressView.requestLayout()
    }
}
