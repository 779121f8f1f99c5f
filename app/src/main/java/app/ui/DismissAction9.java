/*
 * Reacts to a SheetValue by hiding the tracker when one is present and then closing the holder;
 * the SheetValue itself is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissAction9 extends LambdaBase implements Function1<SheetValue, Unit> {
    public final Tracker sheet;
    public final Holder holder;

    @Override
    public final Unit invoke(SheetValue value) {
        Tracker tracker = sheet;
        // sheet may be null, in which case only the holder is closed.
        if (tracker != null) {
            tracker.hide();
        }

        holder.setOpen(false);

        return Unit.INSTANCE;
    }

    public DismissAction9(Tracker tracker, Holder holder) {
        super(1);
        this.sheet = tracker;
        this.holder = holder;
    }
}
