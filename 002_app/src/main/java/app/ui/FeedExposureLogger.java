/*
 * Builds a log message naming the provider id, but only when invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedExposureLogger extends Lambda<Object> implements Function0<Object> {
    public final String providerId;

    public FeedExposureLogger(String str) {
        super(0);
        this.providerId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder comes from StringBuilderCache, and the value returned is the result of
        // release; a null providerId appends the text null.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("removeFeedExposureSource providerId: ");
        sb.append(this.providerId);
        return StringBuilderCache.release(sb);
    }
}
