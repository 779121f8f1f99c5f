/*
 * Fills a LinearLayout with a label TextView styled by HintStyler, followed by a HintItem4 that
 * ToggleModeBinder configures using the holder and the mode source.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputRowBuilder extends _02pH implements Function1<LinearLayout, Unit> {
    public final RowHolder holder;
    public final ToggleModeSource modeSource;

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        // Orientation 0 is LinearLayout.HORIZONTAL and gravity 17 is Gravity.CENTER, so the
        // children sit side by side and centered.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        TextView label = new TextView(linearLayout.getContext());
        // The third linearParams argument is 13.5 dp scaled by the screen density and truncated to
        // int. At density 2.0 this gives 27 px; at 3.0 it gives 40.5, truncated to 40.
        ViewUtils.setLayoutParams(label, LayoutParamsFactory.linearParams(-2, -2, (int) (DpConverter2.getDensity() * 13.5f), 0, null, null, null, null, null, null, 1016));
        new HintStyler().invoke(label);
        linearLayout.addView(label);
        HintItem4 hintItem = new HintItem4(linearLayout.getContext());
        ViewUtils.setLayoutParams(hintItem, LayoutParamsFactory.linearParams(0, -2, 0, 0, DpConverter2.toPx(8), null, null, null, Float.valueOf(1.0f), null, 748));
        // The binder runs before addView, so the field is configured before it joins the layout.
        new ToggleModeBinder(this.holder, this.modeSource).invoke(hintItem);
        linearLayout.addView(hintItem);
        return Unit.INSTANCE;
    }

    public InputRowBuilder(RowHolder rowHolder, ToggleModeSource toggleModeSource) {
        this.holder = rowHolder;
        this.modeSource = toggleModeSource;
        super(1);
    }
}
