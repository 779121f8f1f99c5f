/*
 * Prepares the extra label text view: stores it as holder.textView in an ExtraHolder2, sets its
 * text from a string resource, styles it with LayoutParamsFactory.styleText(16, ...), then applies
 * the default typeface. It mirrors CaptionInit and differs only in holder type and string.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelInit extends ArityLambda implements Function1<AppCompatTextView, Unit> {
    public final ExtraHolder2 holder;

    public LabelInit(ExtraHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AppCompatTextView appCompatTextView) {
        AppCompatTextView tvExtraLabel = appCompatTextView;
        {
            holder.textView = tvExtraLabel;
            tvExtraLabel.setText(tvExtraLabel.getContext().getString(2131821005));
            LayoutParamsFactory.styleText(16, tvExtraLabel);
            // As in CaptionInit, this comes after styleText, so the default typeface is the one
            // that remains.
            tvExtraLabel.setTypeface(Typeface.DEFAULT);
        }
        return Unit.INSTANCE;
    }
}
