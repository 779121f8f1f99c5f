/*
 * Styles a hint text view with the default typeface, size 11 in unit 2, and a color and text read
 * from the resources of the view's own context. It keeps no holder, so one instance can style any
 * text view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HintStyler extends ArityLambda implements Function1<TextView, Unit> {
    @Override
    public Unit invoke(TextView textView) {
        TextView tvHint = textView;
        {
            Context context = tvHint.getContext();
            tvHint.setTypeface(Typeface.DEFAULT);
            tvHint.setTextSize(2, 11f);
            tvHint.setTextColor(context.getColor(2131230769));
            tvHint.setText(context.getString(2131834482));
        }
        return Unit.INSTANCE;
    }

    public HintStyler() {
        super(1);
    }
}
