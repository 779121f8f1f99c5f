/*
 * Builds the Room database for NowSelfAwemeDatabase on the application context, backed by the file
 * now_self_aweme_cache.db; each invoke builds a new instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.cache.NowSelfAwemeDatabase;

import kotlin.jvm.functions.Function0;

public final class SelfAwemeDatabaseFactory extends LambdaBase implements Function0<NowSelfAwemeDatabase> {
    @Override
    public final NowSelfAwemeDatabase invoke() {
        return Room2.databaseBuilder(
            AppContextHolder3.getAppContext(),
            NowSelfAwemeDatabase.class,
            "now_self_aweme_cache.db"
        ).build();
    }

    public SelfAwemeDatabaseFactory() {
        super(0);
    }
}
