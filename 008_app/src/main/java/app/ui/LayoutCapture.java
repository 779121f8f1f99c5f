/*
 * Only records the given LinearLayout as holder.layout in a RowHolder and leaves the view itself
 * unchanged, unlike HorizontalRowInit, which also configures the layout it stores.
 */
package app.ui;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutCapture extends ArityLambda implements Function1<LinearLayout, Unit> {
    public final RowHolder holder;

    public LayoutCapture(RowHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LinearLayout linearLayout) {
        LinearLayout layout = linearLayout;
        {
            holder.layout = layout;
        }
        return Unit.INSTANCE;
    }
}
