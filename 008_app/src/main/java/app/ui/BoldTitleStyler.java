/*
 * Styles the title text view of a ListHolder10 row and hands that view to the holder.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoldTitleStyler extends LambdaBase implements Function1<AppCompatTextView, Unit> {
    public final Context context;
    public final ListHolder10 holder;

    public BoldTitleStyler(ListHolder10 listHolder10, Context context) {
        super(1);
        this.holder = listHolder10;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        AppCompatTextView view = (AppCompatTextView) obj;
        // The view is stored before it is styled, so the holder keeps the same instance that is
        // configured below.
        this.holder.titleView = view;
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // unit 2 is scaled pixels
        view.setTextSize(2, 17.0F);
        // The color is looked up through the captured context, not through the view's own context.
        view.setTextColor(this.context.getColor(2131230767));
        // Together with the end ellipsis, this keeps a long title on one line and cuts it at the
        // end.
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        // start gravity
        view.setGravity(8388611);
        return Unit.INSTANCE;
    }
}
