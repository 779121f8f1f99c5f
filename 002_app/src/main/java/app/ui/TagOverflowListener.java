/*
 * Runs once before the next draw to decide whether a row of four views fits in its
 * ConstraintLayout. It adds up the width plus left and right margins of the image, first label,
 * second label and trailing button. When the total reaches the layout's width it hides the second
 * label; otherwise it shows it.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class TagOverflowListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConstraintLayout layout;
    public final SmartImageView imageView;
    public final TuxTextView firstView;
    public final TuxTextView secondView;
    public final ActionButton2 trailingView;

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.layout.getViewTreeObserver();
        // Removed first so the check runs only on this draw pass; size changes after this do not
        // run it again.
        ViewUtils.removeOnPreDrawListener(observer, this);
        int imageLeft = this.imageView.getWidth();
        ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
        // Layout params that are not MarginLayoutParams count as zero margin, here and for each
        // view below.
        ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : null;
        int marginLeft = (marginParams != null) ? marginParams.leftMargin : 0;
        imageLeft += marginLeft;

        params = this.imageView.getLayoutParams();
        int imageMarginRight = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                imageMarginRight = marginParams.rightMargin;
            }
        }
        // For example, an image 40 px wide with 8 px margins on each side gives left = 56.
        int left = imageLeft + imageMarginRight;

        int firstWidth = this.firstView.getWidth();
        params = this.firstView.getLayoutParams();
        int firstMarginLeft = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                firstMarginLeft = marginParams.leftMargin;
            }
        }
        firstWidth = firstWidth + firstMarginLeft;

        params = this.firstView.getLayoutParams();
        int firstMarginRight = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                firstMarginRight = marginParams.rightMargin;
            }
        }
        int firstTotal = firstWidth + firstMarginRight;

        int secondWidth = this.secondView.getWidth();
        params = this.secondView.getLayoutParams();
        int secondMarginLeft = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                secondMarginLeft = marginParams.leftMargin;
            }
        }
        secondWidth = secondWidth + secondMarginLeft;

        params = this.secondView.getLayoutParams();
        int secondMarginRight = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                secondMarginRight = marginParams.rightMargin;
            }
        }
        int secondTotal = secondWidth + secondMarginRight;

        int trailingWidth = this.trailingView.getWidth();
        params = this.trailingView.getLayoutParams();
        int trailingMarginLeft = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                trailingMarginLeft = marginParams.leftMargin;
            }
        }
        trailingWidth = trailingWidth + trailingMarginLeft;

        params = this.trailingView.getLayoutParams();
        int trailingMarginRight = 0;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                trailingMarginRight = marginParams.rightMargin;
            }
        }
        int trailingTotal = trailingWidth + trailingMarginRight;

        // Continuing the example: a first label of 100 + 0 + 4 = 104, a second of 80 + 4 + 4 = 88
        // and a trailing button of 60 + 8 + 0 = 68 give a total of 316. A 300 px layout then hides
        // the second label and a 320 px one shows it.
        int layoutWidth = left + firstTotal + secondTotal + trailingTotal;
        int currentWidth = this.layout.getWidth();

        // Hide the second label when the row would overflow the container
        if (layoutWidth >= currentWidth) {
            // Because the check uses >=, a total exactly equal to the layout width also hides the
            // label; 8 is GONE and 0 below is VISIBLE.
            ViewUtils.setViewVisibility(this.secondView, 8);
        } else {
            ViewUtils.setViewVisibility(this.secondView, 0);
        }
        // Returning true lets this draw pass go ahead rather than cancel it.
        return true;
    }

    public TagOverflowListener(ConstraintLayout layout, SmartImageView imageView, TuxTextView firstView, TuxTextView secondView, ActionButton2 trailingView) {
        this.layout = layout;
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.trailingView = trailingView;
    }
}
