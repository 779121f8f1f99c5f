/*
 * Styles a TextView as a small caption. It uses the default typeface, 11 units of size, a color
 * resource from its context, and text built from the value, a space and a string resource.
 */
package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCaptionInit extends _02pH implements Function1<TextView, Unit> {
    public final double value;

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        textView.setTypeface(Typeface.DEFAULT);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 11 size scales with the user's font
        // setting.
        textView.setTextSize(2, 11.0f);
        textView.setTextColor(textView.getContext().getColor(2131230769));
        // The value is appended as a double, so a whole number such as 5 still shows its decimal
        // part.
        textView.setText(StringBuilderUtils.release(StringBuilderUtils.acquire().append(this.value).append(' ').append(textView.getContext().getString(2131829077))));
        return Unit.INSTANCE;
    }

    public ValueCaptionInit(double d) {
        this.value = d;
        super(1);
    }
}
