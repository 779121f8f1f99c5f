/*
 * Gives the TextView passed in 8 dp of left and right padding, rounded to whole pixels. Its top
 * and bottom padding are set to 0, replacing whatever was there.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextPaddingStyle extends Lambda implements Function1 {
    public TextPaddingStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        DensityUtils4 density = DensityUtils4.INSTANCE;
        Integer valueOf = 8;
        density.getClass();
        int i = DensityUtils.roundToInt(DensityUtils4.dpToPx(valueOf));
        textView.setPadding(i, 0, DensityUtils.roundToInt(DensityUtils4.dpToPx(valueOf)), 0);
        return Unit.INSTANCE;
    }
}
