/*
 * Stores the name text view in a RowLayoutHolder, assigns it the id tv_2 and styles it with
 * LayoutParamsFactory.styleText(17, ...). It leaves the text unset and does not override the
 * typeface.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextViewInit extends ArityLambda implements Function1<AppCompatTextView, Unit> {
    public final RowLayoutHolder holder;

    public TextViewInit(RowLayoutHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(AppCompatTextView appCompatTextView) {
        AppCompatTextView tvName = appCompatTextView;
        {
            holder.textView = tvName;
            tvName.setId(R.id.tv_2);
            LayoutParamsFactory.styleText(17, tvName);
        }
        return Unit.INSTANCE;
    }

}
