/*
 * Styles a small label text view with the default typeface, size 11 in unit 2, and a color and
 * text from the view's own context resources. It matches HintStyler step for step and differs only
 * in the string resource it shows.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmallLabelStyler extends ArityLambda implements Function1<TextView, Unit> {
    @Override
    public Unit invoke(TextView textView) {
        TextView tvLabel = textView;
        {
            Context context = tvLabel.getContext();
            tvLabel.setTypeface(Typeface.DEFAULT);
            tvLabel.setTextSize(2, 11f);
            tvLabel.setTextColor(context.getColor(2131230769));
            tvLabel.setText(context.getString(2131833291));
        }
        return Unit.INSTANCE;
    }

    public SmallLabelStyler() {
        super(1);
    }
}
