/*
 * Styles a secondary text view: regular typeface, several lines, 12 sp, aligned to the start and
 * centered vertically. Its color is looked up through the view's own context.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtitleTextStyler extends LambdaBase implements Function1<AppCompatTextView, Unit> {
    public SubtitleTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AppCompatTextView view = (AppCompatTextView) obj;
        view.setTypeface(Typeface.DEFAULT);
        // Unlike the bold one-line title, this text can wrap onto more lines.
        view.setSingleLine(false);
        // unit 2 is scaled pixels
        view.setTextSize(2, 12.0F);
        view.setTextColor(view.getContext().getColor(2131230767));
        // start and vertically centered
        view.setGravity(8388627);
        return Unit.INSTANCE;
    }
}
