/*
 * Builds the Room database for NowMediaCacheDatabase on the application context, backed by the
 * file now_media_cache.db; each invoke builds a new instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.cache.NowMediaCacheDatabase;

import kotlin.jvm.functions.Function0;

public final class MediaCacheDatabaseFactory extends LambdaBase implements Function0<NowMediaCacheDatabase> {
    @Override
    public final NowMediaCacheDatabase invoke() {
        return Room2.databaseBuilder(
            AppContextHolder3.getAppContext(),
            NowMediaCacheDatabase.class,
            "now_media_cache.db"
        ).build();
    }

    public MediaCacheDatabaseFactory() {
        super(0);
    }
}
