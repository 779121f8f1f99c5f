/*
 * Creates a new SourceHandler around a new SourceStore on each call; the same source object feeds
 * every store it builds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreFactory2 extends Lambda implements Function0<BaseHandler> {
    public final StoreSource source;

    @Override
    public final Object invoke() {
        return new SourceHandler(new SourceStore(source));
    }

    public StoreFactory2(StoreSource storeSource) {
        super(0);
        source = storeSource;
    }
}
