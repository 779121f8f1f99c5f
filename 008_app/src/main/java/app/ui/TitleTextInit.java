/*
 * Sets up a title text view. It saves the view as the holder's titleView, then sets its text from
 * a string resource through its own context, a 16 sp size via LayoutParamsFactory and the default
 * typeface.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleTextInit extends _02pH implements Function1<AppCompatTextView, Unit> {
    public final RowHolder holder;

    @Override
    public final Object invoke(Object obj) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
        // The holder refers to the view before any styling is applied.
        this.holder.titleView = appCompatTextView;
        appCompatTextView.setText(appCompatTextView.getContext().getString(2131821035));
        LayoutParamsFactory.setTextSizeSp(16, appCompatTextView);
        appCompatTextView.setTypeface(Typeface.DEFAULT);
        return Unit.INSTANCE;
    }

    public TitleTextInit(RowHolder rowHolder) {
        this.holder = rowHolder;
        super(1);
    }
}
