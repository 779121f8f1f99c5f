/*
 * Prepares the inflated slider. It records the slider as the holder's sliderView, pads it 12 dp on
 * the left and right, sets its float range with 10 and a one-decimal format, then sets its
 * starting value.
 */
package app.ui;

import android.view.View;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderInit extends _02pH implements Function1<OperatorItemHolder, Unit> {
    public final RowHolder holder;
    public final double min;
    public final double max;
    public final double value;

    @Override
    public final Object invoke(Object obj) {
        OperatorItemHolder operatorItemHolder = (OperatorItemHolder) obj;
        this.holder.sliderView = operatorItemHolder;
        // The holder object must also be a View for the padding call.
        View view = (View) operatorItemHolder;
        view.setPadding(DpConverter2.toPx(12), 0, DpConverter2.toPx(12), 0);
        // The double bounds are cast to float here, so very large or finely fractional values lose
        // precision.
        operatorItemHolder.setRange((float) this.min, (float) this.max, 10, new ValueFormat(FormatMode.NORMAL, "%.1f"));
        // The value is set after the range, so it is applied against the new min and max.
        operatorItemHolder.setValue((float) this.value);
        return Unit.INSTANCE;
    }

    public SliderInit(RowHolder rowHolder, double d, double d2, double d3) {
        this.holder = rowHolder;
        this.min = d;
        this.max = d2;
        this.value = d3;
        super(1);
    }
}
