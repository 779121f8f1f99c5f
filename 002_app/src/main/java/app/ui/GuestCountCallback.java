/*
 * Passes a guest count to an optional callback. invoke ignores both of its arguments, reads
 * guestCount from the presenter's MultiGuestDataHolder and calls the action with that value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuestCountCallback extends LambdaBase implements Function2 {
    public GuestCountCallback(GuestReservationPresenter presenter, GuestReservationDialogAction action) {
        super(2);
        this.presenter = presenter;
        this.action = action;
    }

    public final GuestReservationPresenter presenter;
    public final Function1<Integer, Unit> action;

    @Override
    public Object invoke(Object first, Object second) {
        MultiGuestDataHolder dataHolder = this.presenter.getMultiGuestDataHolder();
        // A null holder yields a null count, which is handled like a missing count: a holder count
        // of 4 passes 4, while no holder passes 2.
        Integer guestCount = dataHolder != null ? dataHolder.guestCount : null;
        Function1<Integer, Unit> function1 = this.action;
        if (function1 != null) {
            // Falls back to 2 when no count is known.
            function1.invoke(guestCount != null ? guestCount.intValue() : 2);
        }
        // With no action nothing runs, and Unit is still returned.
        return Unit.INSTANCE;
    }
}
