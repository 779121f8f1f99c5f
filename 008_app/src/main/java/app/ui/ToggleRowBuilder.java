/*
 * Builds a horizontal, centered row of three children. The first is a label styled by
 * SmallLabelStyler. The second is a DurationRow configured by DurationTextUpdater with the holder,
 * flag and value. The third is an IconItem2 configured by IconTintUpdater with the holder and
 * flag.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleRowBuilder extends _02pH implements Function1<LinearLayout, Unit> {
    public final RowHolder holder;
    public final boolean enabled;
    public final double value;

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        // Orientation 0 is horizontal and gravity 17 is Gravity.CENTER, so the three children line
        // up centered.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        TextView label = new TextView(linearLayout.getContext());
        // The margin argument is 13.5 dp times the density, truncated to int. At density 2.75 this
        // gives 37.125, which becomes 37.
        ViewUtils.setLayoutParams(label, LayoutParamsFactory.linearParams(-2, -2, (int) (DpConverter2.getDensity() * 13.5f), 0, null, null, null, null, null, null, 1016));
        new SmallLabelStyler().invoke(label);
        linearLayout.addView(label);
        DurationRow durationRow = new DurationRow(linearLayout.getContext());
        ViewUtils.setLayoutParams(durationRow, LayoutParamsFactory.linearParams(0, -2, 0, 0, DpConverter2.toPx(8), null, null, null, Float.valueOf(1.0f), null, 748));
        // The duration row and the icon receive the same enabled flag, so both are configured from
        // one state.
        new DurationTextUpdater(this.holder, this.enabled, this.value).invoke(durationRow);
        linearLayout.addView(durationRow);
        IconItem2 icon = new IconItem2(linearLayout.getContext());
        // The icon's argument 8 dp goes through DpConverter2.toPx, like the duration row's.
        ViewUtils.setLayoutParams(icon, LayoutParamsFactory.linearParams(-2, -2, 0, 0, DpConverter2.toPx(8), null, null, null, null, null, 1004));
        new IconTintUpdater(this.holder, this.enabled).invoke(icon);
        linearLayout.addView(icon);
        return Unit.INSTANCE;
    }

    public ToggleRowBuilder(RowHolder rowHolder, boolean z, double d) {
        this.holder = rowHolder;
        this.enabled = z;
        this.value = d;
        super(1);
    }
}
