/*
 * Lazily builds an error log line from a task and an exception; for task id 7 and message boom,
 * invoke returns "[7] error: boom".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ErrorLog extends Lambda implements Function0 {
    public final PushMessage2 task;
    public final Exception error;

    public ErrorLog(PushMessage2 pushMessage2, Exception exc) {
        super(0);
        this.task = pushMessage2;
        this.error = exc;
    }

    @Override
    public Object invoke() {
        PushMessage2 pushMessage2 = this.task;
        Exception exc = this.error;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append('[');
        builder.append(pushMessage2.id);
        builder.append("] error: ");
        // A null exception message is appended as the text null and does not throw.
        builder.append(exc.getMessage());
        String message = StringBuilderUtils.release(builder);
        return message;
    }
}
