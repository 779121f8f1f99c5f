/*
 * When invoked, passes the tracking info of the captured item's holder to ItemTracker2.track. A
 * null holder throws a NullPointerException here.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemAction extends LambdaBase implements Function0<Unit> {
    public final GroupShotItem item;

    public ItemAction(GroupShotItem item) {
        super(0);
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ItemTracker2.track(this.item.holder.trackInfo);
        return Unit.INSTANCE;
    }
}
