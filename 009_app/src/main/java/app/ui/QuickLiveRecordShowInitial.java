/*
 * Sets the starting visibility of three record components: the album entrance gets value 4, while
 * the exit and the quick live react top notice get value 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class QuickLiveRecordShowInitial extends _02pH implements Function1<ComponentVisibilityHolder, Unit> {
    @Override
    public final Unit invoke(ComponentVisibilityHolder holder) {
        holder.setVisibility(RecordComponentId.ALBUM_ENTRANCE, 4);
        holder.setVisibility(RecordComponentId.EXIT, 0);
        holder.setVisibility(RecordComponentId.QUICK_LIVE_REACT_TOP_NOTICE, 0);
        return Unit.INSTANCE;
    }

    public QuickLiveRecordShowInitial() {
        super(1);
    }
}
