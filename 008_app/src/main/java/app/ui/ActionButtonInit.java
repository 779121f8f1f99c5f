/*
 * Takes a row layout, stores it as the holder's actionRow, then binds it with a string from its
 * own context and _02td.INSTANCE, returning Unit.
 */
package app.ui;

import X._02pH;
import X._02td;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionButtonInit extends _02pH implements Function1<RowLayoutHolder, Unit> {
    public final RowHolder holder;

    @Override
    public final Object invoke(Object obj) {
        RowLayoutHolder rowLayoutHolder = (RowLayoutHolder) obj;
        // The holder refers to the row before bind runs.
        this.holder.actionRow = rowLayoutHolder;
        rowLayoutHolder.bind(rowLayoutHolder.getContext().getString(2131821034), _02td.INSTANCE);
        return Unit.INSTANCE;
    }

    public ActionButtonInit(RowHolder rowHolder) {
        this.holder = rowHolder;
        super(1);
    }
}
