/*
 * Builds a horizontal slider row with three children. A min label comes from ValueLabelInit, a
 * slider is inflated from a layout resource and set up by SliderInit, and a max label comes from
 * ValueCaptionInit. The same min, max and value flow from the constructor into both the labels and
 * the slider.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderRowBuilder extends _02pH implements Function1<LinearLayout, Unit> {
    public final RowHolder holder;
    public final double min;
    public final double max;
    public final double value;

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        // The container is stored before any child is built, so holder.container already refers to
        // this layout during the setup below.
        this.holder.container = linearLayout;
        linearLayout.setOrientation(0);
        TextView minLabel = new TextView(linearLayout.getContext());
        // The start margin argument is 13.5 dp times the density, truncated to int. At density 3.0
        // that is 40.5, which becomes 40.
        ViewUtils.setLayoutParams(minLabel, LayoutParamsFactory.linearParams(-2, -2, (int) (DpConverter2.getDensity() * 13.5f), 0, null, null, null, null, null, null, 1016));
        new ValueLabelInit(this.min).invoke(minLabel);
        linearLayout.addView(minLabel);
        RowHolder rowHolder = this.holder;
        Context context = linearLayout.getContext();
        rowHolder.getClass();
        View slider = ViewUtils.inflate(ViewUtils.getInflater(context), 1678180391, linearLayout, false);
        ViewUtils.setLayoutParams(slider, LayoutParamsFactory.linearParams(0, -2, 0, 0, null, null, null, null, Float.valueOf(1.0f), 16, 252));
        // The min and max given to the slider are the same values shown by the two end labels, so
        // the labels match the slider's range.
        new SliderInit(this.holder, this.min, this.max, this.value).invoke(slider);
        linearLayout.addView(slider);
        TextView maxLabel = new TextView(linearLayout.getContext());
        // The max label uses the same 13.5 dp calculation as the min label.
        ViewUtils.setLayoutParams(maxLabel, LayoutParamsFactory.linearParams(-2, -2, (int) (DpConverter2.getDensity() * 13.5f), 0, null, null, null, null, null, null, 1016));
        new ValueCaptionInit(this.max).invoke(maxLabel);
        linearLayout.addView(maxLabel);
        return Unit.INSTANCE;
    }

    public SliderRowBuilder(RowHolder rowHolder, double d, double d2, double d3) {
        this.holder = rowHolder;
        this.min = d;
        this.max = d2;
        this.value = d3;
        super(1);
    }
}
