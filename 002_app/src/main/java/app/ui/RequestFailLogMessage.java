/*
 * Lazily builds a REQUEST_FAIL log line with the domain, the key, the elapsed cost and the error
 * message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RequestFailLogMessage extends LambdaBase implements Function0 {

    public final PreloadRequestKey<Object> domain;
    public final String key;
    public final long startTime;
    public final LongRef startRef;
    public final Throwable error;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("REQUEST_FAIL domain=").append(domain.domain);
        builder.append(" key=").append(key);
        // Cost is startTime minus the start reference as read when invoke runs; for example, 1500
        // - 1200 gives cost=300, and a later change to the reference changes the logged value.
        builder.append(" cost=").append(startTime - startRef.element);
        // A null error message is printed as the text null.
        builder.append(" msg=").append(error.getMessage());
        return StringBuilderUtils.build(builder);
    }

    public RequestFailLogMessage(PreloadRequestKey<Object> domain, String key, long startTime,
            LongRef startRef, Throwable error) {
        super(0);
        this.domain = domain;
        this.key = key;
        this.startTime = startTime;
        this.startRef = startRef;
        this.error = error;
    }
}
