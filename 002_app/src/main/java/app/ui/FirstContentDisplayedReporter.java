/*
 * One-argument function bound to FirstContentTracker. Given a key, it removes that key's pending
 * record under the tracker lock; if a record was there, it reports it with the label "first_char".
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstContentDisplayedReporter extends FunctionReferenceBase implements Function1 {
    public FirstContentDisplayedReporter(FirstContentTracker firstContentTracker) {
        super(1, firstContentTracker, FirstContentTracker.class, "reportFirstContentDisplayed", "reportFirstContentDisplayed$im_smart_reply_impl_release(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        final PendingFirstContentRecord record;
        this.receiver.getClass();
        synchronized (FirstContentTracker.lock) {
            // Removing under the lock makes the report one-shot: a second call with the same key
            // finds nothing and reports nothing.
            record = FirstContentTracker.pending.remove(obj);
        }
        if (record != null) {

            FirstContentTracker.report(record, "first_char");

        }
        return Unit.INSTANCE;
    }
}
