package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.ugc.aweme.app.R$styleable;

import online.lihon.tiktok.R;

/**
 * A text view that takes its line height from its text appearance when none is set on the view itself.
 */
public class LineHeightTextView extends AppCompatTextView {

    /**
     * The theme and attributes below are read through getContext(), which holds the context passed
     * to super, not the raw constructor argument.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        super(ThemeOverlayWrapper.wrap(context, attributeSet, android.R.attr.textViewStyle,
                0), attributeSet, android.R.attr.textViewStyle);

        Context context2 = getContext();
        final TypedValue value = AttributeResolver.resolve(R.attr.fxc, context2);

        // The theme attribute is an explicit false, so the line height is left alone.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
            return;
        }

        final Resources.Theme theme = context2.getTheme();

        // Returns the not-specified default value.
        int lineHeight = -1;

        // Look for a line height set on the view itself.
        TypedArray a = theme.obtainStyledAttributes(attributeSet,
                R$styleable.MaterialTextView,
                android.R.attr.textViewStyle, 0);

        // The platform attribute is tried first and wins. The loop stops at the first non-negative
        // size, so -1 means neither attribute was set.
        for (int attribute : new int[] {
                R$styleable.MaterialTextView_android_lineHeight,
                R$styleable.MaterialTextView_lineHeight
        }) {
            lineHeight = ResourceUtils.getDimensionPixelSize(context2, a, attribute, -1);

            if (lineHeight >= 0) {
                break;
            }
        }

        // The array is recycled here, so the text appearance lookup below has to obtain a fresh
        // one.
        a.recycle();

        // If the view sets no line height, take it from its text appearance.
        if (lineHeight == -1) {
            a = theme.obtainStyledAttributes(attributeSet,
                    R$styleable.MaterialTextView,
                    android.R.attr.textViewStyle, 0);

            int ap = a.getResourceId(
                    R$styleable.MaterialTextView_android_textAppearance,
                    -1);

            a.recycle();

            // -1 means no text appearance is set on the view or its default style.
            if (ap != -1) {
                applyTextAppearanceLineHeight(ap, theme);
            }
        }
    }

    /**
     * Sets a line height only when the appearance defines one. Otherwise the current line height
     * is kept.
     */
    public final void applyTextAppearanceLineHeight(int ap, Resources.Theme t) {
        TypedArray a = t.obtainStyledAttributes(ap,
                R$styleable.MaterialTextAppearance);

        Context context = getContext();
        int lineHeight = -1;

        for (int attribute : new int[] {
                R$styleable.MaterialTextAppearance_android_lineHeight,
                R$styleable.MaterialTextAppearance_lineHeight
        }) {
            lineHeight = ResourceUtils.getDimensionPixelSize(context, a, attribute, -1);

            if (lineHeight >= 0) {
                break;
            }
        }

        a.recycle();

        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * Runs the same theme check as the constructor, but against the theme of the context passed
     * in.
     */
    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        final TypedValue value = AttributeResolver.resolve(R.attr.fxc, context);

        // The theme attribute is an explicit false, so the line height is left alone.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
            return;
        }

        applyTextAppearanceLineHeight(resId, context.getTheme());
    }
}
