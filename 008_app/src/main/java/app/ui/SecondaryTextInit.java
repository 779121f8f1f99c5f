/*
 * Stores a secondary text view in a HintItem4, gives it the id tv_3 and applies
 * LayoutParamsFactory.styleText with 17. Unlike CaptionInit and LabelInit, it sets no text and
 * keeps whatever typeface styleText leaves.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondaryTextInit extends ArityLambda implements Function1<AppCompatTextView, Unit> {
    public final HintItem4 holder;

    public SecondaryTextInit(HintItem4 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(AppCompatTextView appCompatTextView) {
        AppCompatTextView tvSecondary = appCompatTextView;
        {
            holder.textView = tvSecondary;
            tvSecondary.setId(R.id.tv_3);
            LayoutParamsFactory.styleText(17, tvSecondary);
        }
        return Unit.INSTANCE;
    }

}
