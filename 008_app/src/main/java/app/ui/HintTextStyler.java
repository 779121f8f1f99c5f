/*
 * Applies fixed styling to a given AppCompatTextView: a colour resource, text size 13, a single
 * line cut off with an ellipsis at the end, and the bold default typeface. It also sets a left
 * compound drawable with a 4 dp gap and 6 dp of top and bottom padding. The settings are the same
 * as those applied by TextLabelStyler.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HintTextStyler extends LambdaBase implements Function1<AppCompatTextView, Unit> {
    @Override
    public final Unit invoke(AppCompatTextView appCompatTextView) {
        appCompatTextView.setTextColor(appCompatTextView.getContext().getColor(2131230767));
        appCompatTextView.setTextSize(2, 13.0f);
        appCompatTextView.setMaxLines(1);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);
        appCompatTextView.setGravity(17);
        appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(1678049317, 0, 0, 0);
        appCompatTextView.setPadding(0, DpConverter.dp(6), 0, DpConverter.dp(6));
        appCompatTextView.setCompoundDrawablePadding(DpConverter.dp(4));
        return Unit.INSTANCE;
    }

    public HintTextStyler() {
        super(1);
    }
}
