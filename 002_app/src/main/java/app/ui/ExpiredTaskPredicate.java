/*
 * Tests whether a task has outlived its timeout: threshold minus submitTime must exceed
 * timeoutMillis. For example, 5000 minus 1000 is 4000, which beats 3000, so it returns true; an
 * equal value returns false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ExpiredTaskPredicate extends LambdaBase implements Function1<PendingTask, Boolean> {
    public final long threshold;
    public ExpiredTaskPredicate(long threshold) {
        super(1);
        this.threshold = threshold;
    }

    @Override
    public Boolean invoke(PendingTask task) {
        long elapsed = threshold - task.submitTime;
        return elapsed > task.wrapper.timeoutMillis;
    }
}
