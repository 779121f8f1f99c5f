/*
 * Styles a TextView for a number. It sets the default typeface, 11 sp text, a color from a
 * resource, and text built from the value, a space and a string resource, identical to
 * ValueCaptionInit.
 */
package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueLabelInit extends _02pH implements Function1<TextView, Unit> {
    public final double value;

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        textView.setTypeface(Typeface.DEFAULT);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 11 size follows the user's font scale.
        textView.setTextSize(2, 11.0f);
        textView.setTextColor(textView.getContext().getColor(2131230769));
        // The double is appended as is, without formatting, so a value of 2 appears with its
        // decimal part.
        textView.setText(StringBuilderUtils.release(StringBuilderUtils.acquire().append(this.value).append(' ').append(textView.getContext().getString(2131829077))));
        return Unit.INSTANCE;
    }

    public ValueLabelInit(double d) {
        this.value = d;
        super(1);
    }
}
