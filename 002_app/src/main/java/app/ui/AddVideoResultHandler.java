/*
 * Receives the boolean outcome of the add-to-FYP bridge call and posts the follow-up work to the
 * manager's handler. It carries the same dialog, shared handled flag and timeout runnable that
 * AddVideoToFypTask created, so the posted runnable and the 3000 ms timeout act on one shared
 * state.
 */
package app.ui;

import Y.ARunnableS18S0500000_37_I1;
import Y.ARunnableS32S0400000_37_I1;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 加入FYP结果的回调逻辑。
 */
public final class AddVideoResultHandler extends LambdaBase implements Function1<Boolean, Unit> {
    public final AddToFypHelper manager;
    public final HostActivity owner;
    public final LoadingDialog3 popup;
    public final AtomicBoolean handled;
    public final Runnable timeoutTask;

    public AddVideoResultHandler(AddToFypHelper manager, HostActivity owner,
                                 LoadingDialog3 popup, AtomicBoolean handled,
                                 ARunnableS32S0400000_37_I1 timeoutTask) {
        super(1);
        this.manager = manager;
        this.owner = owner;
        this.popup = popup;
        this.handled = handled;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public Unit invoke(Boolean value) {
        // The outcome is unboxed but not otherwise used, so true and false post the same runnable;
        // a null value throws NullPointerException here.
        value.booleanValue();
        ViewUtils.post(manager.getHandler(),
                new ARunnableS18S0500000_37_I1(manager, owner, popup, handled, timeoutTask, 0));
        return Unit.INSTANCE;
    }
}
