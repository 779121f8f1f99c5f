/*
 * Stores a TitleHolder2 in an ExtraHolder2, writes a string resource into the title's text view
 * when that view exists, then resets the holder through ViewUtil.resetState.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleBinder2 extends ArityLambda implements Function1<TitleHolder2, Unit> {
    public final ExtraHolder2 holder;

    public TitleBinder2(ExtraHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(TitleHolder2 titleHolder) {
        TitleHolder2 tvExtraTitle = titleHolder;
        {
            holder.titleHolder = tvExtraTitle;
            String title = tvExtraTitle.getContext().getString(2131821116);
            TextView view = tvExtraTitle.textView;
            // TuxTextViewInit is what fills textView; while that field is null, the title text is
            // skipped instead of failing.
            if (view != null) {
                view.setText(title);
            }

            ViewUtil.resetState(tvExtraTitle);
        }
        return Unit.INSTANCE;
    }

}
