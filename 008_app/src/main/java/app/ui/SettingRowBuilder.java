/*
 * Builds a horizontal LinearLayout row of two children. The first is a caption text view set up by
 * CaptionInit, the second a RowLayoutHolder set up by ActionBinder2, and both receive the same
 * holder.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingRowBuilder extends _02pH implements Function1<LinearLayout, Unit> {
    public final RowHolder holder;

    @Override
    public final Object invoke(Object obj) {
        LinearLayout view = (LinearLayout) obj;
        // Orientation 0 is horizontal, so the caption and the action row sit side by side in the
        // order they are added.
        view.setOrientation(0);
        AppCompatTextView captionView = new AppCompatTextView(view.getContext(), null);
        ViewUtils.setLayoutParams(captionView, LayoutParamsFactory.linearParams(0, 0, 0, 0, null, null, null, null, null, null, 1023));
        new CaptionInit(this.holder).invoke(captionView);
        view.addView(captionView);
        // Each child gets its layout params and its setup before addView, so it joins the row
        // already configured.
        RowLayoutHolder actionRow = new RowLayoutHolder(view.getContext());
        ViewUtils.setLayoutParams(actionRow, LayoutParamsFactory.linearParams(0, -2, 0, 0, DpConverter2.toPx(8), null, null, null, Float.valueOf(1.0f), null, 748));
        new ActionBinder2(this.holder).invoke(actionRow);
        view.addView(actionRow);
        return Unit.INSTANCE;
    }

    public SettingRowBuilder(RowHolder rowHolder) {
        this.holder = rowHolder;
        super(1);
    }
}
