/*
 * Lazily builds a failure log line from a task and its retry count; for id 7 and 2 retries, invoke
 * returns "[7] failed, retry times: {2}".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FailedLog extends Lambda implements Function0 {
    public final PushMessage2 task;
    public final int retryTimes;

    public FailedLog(PushMessage2 pushMessage2, int retryTimes) {
        super(0);
        this.task = pushMessage2;
        this.retryTimes = retryTimes;
    }

    @Override
    public Object invoke() {
        PushMessage2 pushMessage2 = this.task;
        int retries = this.retryTimes;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append('[');
        builder.append(pushMessage2.id);
        // The braces are literal characters around the count, not a format placeholder.
        builder.append("] failed, retry times: {");
        builder.append(retries);
        builder.append('}');
        String message = StringBuilderUtils.release(builder);
        return message;
    }
}
