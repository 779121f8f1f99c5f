/*
 * Prepares the caption text view of a row: stores it as holder.textView, sets its text from a
 * string resource, applies LayoutParamsFactory.styleText with 16, then forces the default
 * typeface.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionInit extends ArityLambda implements Function1<AppCompatTextView, Unit> {
    public final RowHolder holder;

    public CaptionInit(RowHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AppCompatTextView appCompatTextView) {
        AppCompatTextView tvName = appCompatTextView;
        {
            holder.textView = tvName;
            tvName.setText(tvName.getContext().getString(2131821035));
            LayoutParamsFactory.styleText(16, tvName);
            // Set after styleText, so the default typeface replaces any typeface that call may
            // have applied.
            tvName.setTypeface(Typeface.DEFAULT);
        }
        return Unit.INSTANCE;
    }
}
