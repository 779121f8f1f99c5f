/*
 * Adjusts one edge of a view's padding, or its bottom margin, from the window insets each time
 * they are dispatched, with ten listener kinds chosen by type. Each helper reads one inset side
 * from windowInsets.getInsets with a fixed mask and combines it with the stored inset, either by
 * max or by sum. It writes the result to a single edge while keeping the view's other edges, and
 * returns the same insets object it received. Several types share identical bodies: 0, 1 and 8; 4
 * and 7; 2 and 3; 6 and 9.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies window insets plus a fixed inset to a view's padding or bottom margin; the type selects the variant.
 */
public class InsetsPaddingListener implements WindowInsetsListener {

    public final int type;
    /**
     * Uses the same units as view padding, which are pixels; it acts as a floor in the max
     * variants and as an addend in the sum variants.
     */
    public int inset;

    public InsetsPaddingListener(int inset, int type) {
        this.type = type;
        this.inset = inset;
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        switch (type) {
            case 8:
                return applyBottomPaddingMaxThird(this, view, windowInsets);
            case 7:
                return applyBottomPaddingSumAgain(this, view, windowInsets);
            case 6:
                return applyBottomPaddingWide(this, view, windowInsets);
            case 9:
                return applyBottomPaddingWideAgain(this, view, windowInsets);
            case 5:
                return applyTopPaddingSum(this, view, windowInsets);
            case 4:
                return applyBottomPaddingSum(this, view, windowInsets);
            case 3:
                return applyBottomMarginSumAgain(this, view, windowInsets);
            case 2:
                return applyBottomMarginSum(this, view, windowInsets);
            case 1:
                return applyBottomPaddingMaxAgain(this, view, windowInsets);
            case 0:
                return applyBottomPaddingMax(this, view, windowInsets);
        }

        // Types outside 0 to 9 return null instead of the insets.
        return null;
    }

    /**
     * Serves types 0, 1 and 8. With inset 16 and a bottom inset of 48 the padding becomes 48; with
     * a bottom inset of 0 it stays at the floor of 16. The value replaces the current bottom
     * padding rather than adding to it, so repeated dispatches do not accumulate.
     */
    public static final WindowInsetsData applyBottomPaddingMax(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(thiz.inset, bottom));
        return windowInsets;
    }

    public static final WindowInsetsData applyBottomPaddingMaxAgain(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(thiz.inset, bottom));
        return windowInsets;
    }

    public static final WindowInsetsData applyBottomMarginSum(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params are not ConstraintLayoutParams are left untouched, yet the
        // insets are still returned.
        if (layoutParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                // The margin is the sum: inset 16 and a bottom inset of 48 give 64.
                params.bottomMargin = thiz.inset + bottom;
                // Changing a LayoutParams field does not by itself relayout the view, so this
                // request is needed for the new margin to take effect.
                view.requestLayout();
            }
        }

        return windowInsets;
    }

    public static final WindowInsetsData applyBottomMarginSumAgain(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                params.bottomMargin = thiz.inset + bottom;
                view.requestLayout();
            }
        }

        return windowInsets;
    }

    /**
     * Serves types 4 and 7 and uses sum rather than max, so inset 16 with a bottom inset of 0
     * gives 16, and with 48 gives 64.
     */
    public static final WindowInsetsData applyBottomPaddingSum(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), thiz.inset + bottom);
        return windowInsets;
    }

    public static final WindowInsetsData applyTopPaddingSum(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        // Serves type 5, the only variant that writes the top edge, using mask 129 and that mask's
        // top value.
        InsetValues insetValues = windowInsets.getInsets(129);
        int top = thiz.inset + insetValues.top;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }

    /**
     * Serves types 6 and 9, which use mask 130 instead of 2 but otherwise match the sum variant.
     */
    public static final WindowInsetsData applyBottomPaddingWide(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        InsetValues insetValues = windowInsets.getInsets(130);
        int bottom = thiz.inset + insetValues.bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return windowInsets;
    }

    public static final WindowInsetsData applyBottomPaddingSumAgain(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), thiz.inset + bottom);
        return windowInsets;
    }

    public static final WindowInsetsData applyBottomPaddingMaxThird(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        int bottom = windowInsets.getInsets(2).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(thiz.inset, bottom));
        return windowInsets;
    }

    public static final WindowInsetsData applyBottomPaddingWideAgain(InsetsPaddingListener thiz, View view, WindowInsetsData windowInsets) {
        InsetValues insetValues = windowInsets.getInsets(130);
        int bottom = thiz.inset + insetValues.bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return windowInsets;
    }
}
