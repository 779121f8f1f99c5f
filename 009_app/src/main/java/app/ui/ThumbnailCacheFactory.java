/*
 * Creates a new ThumbnailCache bound to the application context, with its size taken as an int
 * from the current value of ThumbnailSizeHolder.SIZE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThumbnailCacheFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ThumbnailCache(AnalyticsParams.getAppInstance().getApplicationContext(), ((Number)ThumbnailSizeHolder.SIZE.getValue()).intValue());
    }

    public ThumbnailCacheFactory() {
        super(0);
    }
}
