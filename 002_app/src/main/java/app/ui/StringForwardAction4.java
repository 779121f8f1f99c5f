/*
 * Function that calls tracker.handle with each incoming id string, null and false as its three
 * arguments, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a string to the tracker.
 */
public final class StringForwardAction4 extends LambdaBase implements Function1<String, Unit> {
    public final ActionTracker tracker;

    public StringForwardAction4(ActionTracker tracker) {
        super(1);
        this.tracker = tracker;
    }

    @Override
    public Unit invoke(String id) {
        tracker.handle(id, null, false);
        return Unit.INSTANCE;
    }
}
