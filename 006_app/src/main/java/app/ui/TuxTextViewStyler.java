/*
 * Styles an action button with a rounded, filled background in a resolved theme color, a fixed
 * text color resource, and highlighting turned off.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class TuxTextViewStyler extends LambdaBase
        implements Function1<ActionButton2, Unit> {

    public TuxTextViewStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // The button is also cast to View and to TuxTextView below, so it must be both.
        ActionButton2 button = (ActionButton2) p1;
        GradientDrawable drawable = new GradientDrawable();
        Integer primaryColor = AttrResolver.resolveColor(
                2131100567,
                ((View) button).getContext()
        );
        // If the attribute does not resolve, color 0 is used, which as an ARGB int is fully
        // transparent.
        int color = primaryColor != null ? primaryColor.intValue() : 0;
        drawable.setColor(color);
        // 8 dp is converted to pixels, so the corner radius scales with screen density.
        float radius = DpConverter.dpToPx(8);
        drawable.setCornerRadius(radius);
        button.setBackground(drawable);
        ((TuxTextView) button).setTextColorRes(2131100558);
        button.setHighlighted(false);
        return Unit.INSTANCE;
    }
}
