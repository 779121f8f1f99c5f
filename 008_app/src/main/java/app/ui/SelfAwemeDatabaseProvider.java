/*
 * Returns the shared NowSelfAwemeDatabase from its instance holder rather than building one, so
 * all callers get one object.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.cache.NowSelfAwemeDatabase;

import kotlin.jvm.functions.Function0;

public final class SelfAwemeDatabaseProvider extends LambdaBase implements Function0<NowSelfAwemeDatabase> {
    @Override
    public final NowSelfAwemeDatabase invoke() {
        return (NowSelfAwemeDatabase) NowSelfAwemeDatabase.instance.getValue();
    }

    public SelfAwemeDatabaseProvider() {
        super(0);
    }
}
