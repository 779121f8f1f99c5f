/*
 * Deferred action that, when invoked, publishes the captured QuotaCache to QuotaHolder.quota and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stores the given quota cache in QuotaHolder.
public final class QuotaCacheSetter extends LambdaBase implements Function0 {

    public final QuotaCache cache;

    public QuotaCacheSetter(QuotaCache cache) {
        super(0);
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        // Runs at invoke time, not at construction, so the holder changes only when the action is
        // called.
        QuotaHolder.quota.setValue(cache);
        return Unit.INSTANCE;
    }
}
