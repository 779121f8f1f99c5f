/*
 * Returns the shared NowMediaCacheDatabase from its instance holder rather than building one, so
 * all callers get the same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.cache.NowMediaCacheDatabase;

import kotlin.jvm.functions.Function0;

public final class MediaCacheDatabaseProvider extends LambdaBase implements Function0<NowMediaCacheDatabase> {
    @Override
    public final NowMediaCacheDatabase invoke() {
        return (NowMediaCacheDatabase) NowMediaCacheDatabase.instance.getValue();
    }

    public MediaCacheDatabaseProvider() {
        super(0);
    }
}
