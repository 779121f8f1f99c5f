/*
 * Zero-argument Kotlin function that, on invoke, asks the guest widget to leave the link with the
 * stored runnable and false, then returns Unit. It makes the same call as InterceptCloseRoomTask,
 * but without trace sections or exception filtering.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeaveRoomLambda extends LambdaBase implements Function0 {
    public final MultiGuestV3GuestWidget widget;
    public final Runnable runnable;

    public LeaveRoomLambda(MultiGuestV3GuestWidget multiGuestV3GuestWidget, Runnable runnable) {
        super(0);
        this.widget = multiGuestV3GuestWidget;
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.widget.leaveLink(this.runnable, false);
        return Unit.INSTANCE;
    }
}
