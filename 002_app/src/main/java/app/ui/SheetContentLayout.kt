/*
 * A ConstraintLayout that serves as its own sheet content container. It turns window insets into
 * top padding through the insets handler. After a sizeMode change, it computes a content height on
 * the next measure that has a known height and reports it to onContentHeightChangedListener, which
 * the controller uses for peek heights. Visible children are then measured to at least that
 * height.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class SheetContentLayout : ConstraintLayout, SheetContentHost {

    override var sizeMode: SizeMode? = null
        set(value) {
            field = value;
            requestLayout();
            // needsMeasure makes the coming measure pass recompute and report the content height.
            needsMeasure = true;
        }

    override var insetsHandler: InsetsHandler? = null
        set(value) {
            field = value;
            requestApplyInsets();
        }

    override var onContentHeightChangedListener: ((Int) -> Unit)? = null;

    override val contentContainer: ConstraintLayout
        get() {
            // Chat Sheet 容器本身才是真正的内容布局
            return this;
        }

    /**
     * height is 0 while the view is being constructed, so this starts at 0 until the first
     * recompute.
     */
    private var measuredContentHeight = height;
    private var needsMeasure = true;
    private var lastInsets: WindowInsets? = null;

    constructor(context: Context, attr: AttributeSet?, defStyle: Int)
            : super(context, attr, defStyle);

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // lastInsets keeps the raw insets for the ratio calculation in onMeasure. Children receive
        // the handler's consumed insets, or the raw ones when there is no handler.
        lastInsets = insets;
        val dispatchInsets = insetsHandler?.consumeInsets(insets) ?: insets;

        // 顶部 inset 作为 top padding
        val topInset = insetsHandler?.topInset(insets) ?: 0;
        val left = this.contentContainer.paddingLeft;
        val right = this.contentContainer.paddingRight;
        val bottom = this.contentContainer.paddingBottom;
        this.contentContainer.setPadding(left, topInset, right, bottom);

        return super.dispatchApplyWindowInsets(dispatchInsets);
    }

    /**
     * Calls with true are ignored; only disabling reaches the framework.
     */
    override fun setFitsSystemWindows(flag: Boolean) {
        if (!flag) {
            super.setFitsSystemWindows(flag);
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.height == 0) {
            // 首次测量（高度为 0）时使用 ConstraintLayout 默认测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // After the first layout the size comes straight from the specs, and
            // ConstraintLayout's child-based measurement is skipped.
            val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec);
            val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }

        val needsRecalculation = needsMeasure;
        val height = this.height;
        // Skipped while height is 0, so a pending recompute waits for a pass after layout. The
        // flag is cleared even when sizeMode is null.
        if (needsRecalculation && height != 0) {
            val mode = sizeMode;

            if (mode != null) {
                var contentHeight: Int;

                if (mode == MatchParentSizeMode) {
                    // MatchParent 时内容直接占满当前高度
                    contentHeight = this.height;
                } else {
                    // Any mode other than MatchParentSizeMode must be a RatioSizeMode. Example:
                    // height 2000, ratio 0.85 and top inset 100 give 1700 + 100 = 1800.
                    val ratio = mode as RatioSizeMode;
                    val ratioPx = (this.height * ratio.ratio).toInt();
                    val lastInsets = this.lastInsets;
                    val insetTop = insetsHandler?.topInset(lastInsets) ?: 0;
                    contentHeight = ratioPx + insetTop;
                }

                measuredContentHeight = contentHeight;
                onContentHeightChangedListener?.invoke(contentHeight);
            }

            needsMeasure = false;
        }

        // 以不小于内容高度的精确高度测量所有可见子 View
        val childCount = this.childCount;
        for (index in 0 until childCount) {
            val childView = getChildAt(index);
            if (childView.visibility != View.GONE) {
                // Example: height 2000 and top 300 give 1700, which is raised to a content height
                // of 1800. measureChild still applies padding and the child's layout params to
                // this exact spec.
                var childHeight = this.height - this.top;
                val contentHeight = measuredContentHeight;
                if (childHeight <= contentHeight) {
                    childHeight = contentHeight;
                }

                val childWidthSpec = widthMeasureSpec;
                val childHeightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);
                measureChild(childView, childWidthSpec, childHeightSpec);
            }
        }
    }
}
