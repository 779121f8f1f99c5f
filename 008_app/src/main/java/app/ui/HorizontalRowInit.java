/*
 * Sets up the inner LinearLayout of a row: attaches a RowLayoutListener built from the layout and
 * the holder, sets gravity, stores the layout as holder.layout, then gives it the id ll_row and
 * orientation 0. RowBuilder calls it right after creating the layout.
 */
package app.ui;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HorizontalRowInit extends ArityLambda implements Function1<LinearLayout, Unit> {
    public final RowLayoutHolder holder;

    public HorizontalRowInit(RowLayoutHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(LinearLayout linearLayout) {
        LinearLayout loadCapture = linearLayout;
        {
            RowLayoutHolder holder = this.holder;
            loadCapture.addOnLayoutChangeListener(new RowLayoutListener(loadCapture, holder));
            loadCapture.setGravity(8388611);
            holder.layout = loadCapture;
            loadCapture.setId(R.id.ll_row);
            loadCapture.setOrientation(0);
        }
        return Unit.INSTANCE;
    }

}
