/*
 * Stores a given row layout in a shared RowHolder and gives it a label read from a string resource
 * of the layout's own context, with EmptyItemList.INSTANCE as the second argument to setLabel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionBinder2 extends ArityLambda implements Function1<RowLayoutHolder, Unit> {
    public final RowHolder holder;

    public ActionBinder2(RowHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(RowLayoutHolder rowLayoutHolder) {
        RowLayoutHolder r_text = rowLayoutHolder;
        {
            // Stored before the label is set, so the holder already points at the layout when
            // setLabel runs.
            holder.rowLayout = r_text;
            EmptyItemList prefixes = EmptyItemList.INSTANCE;

            r_text.setLabel(r_text.getContext().getString(2131821034), prefixes);
        }
        return Unit.INSTANCE;
    }
}
