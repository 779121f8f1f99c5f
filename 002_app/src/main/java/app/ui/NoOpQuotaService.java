/*
 * Quota service that does nothing: it reports no quota, returns zero from fetchQuota without
 * suspending, and ignores updates, requests, parameters and observers. One shared instance serves
 * every caller.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService;
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache;
import com.ss.android.ugc.aweme.aikit.api.create.QuotaRequestParam;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// No-op implementation of AIQuotaService.
public final class NoOpQuotaService implements AIQuotaService {
    // Shared instance.
    public static final NoOpQuotaService INSTANCE = new NoOpQuotaService();

    // Returns an empty quota snapshot stamped with the current time.
    @Override
    public final QuotaCache getQuotaCache(Source source) {
        // A new snapshot is built on each call, so its timestamp is the time of that call.
        return new QuotaCache(null, null, null, null, Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public final Object fetchQuota(Source source, Continuation<? super Integer> continuation) {
        // Returns a boxed 0 directly instead of suspending, so callers get the value on the first
        // call.
        return NumberBoxing.boxInt(0);
    }

    @Override
    public final boolean hasQuota(Source source) {
        // Always false, which matches the zero returned by fetchQuota.
        return false;
    }

    @Override
    public final void updateQuota(Source source, Integer num, Integer num2) {
    }

    @Override
    public final void requestQuota(Source source, Function1<? super Integer, Unit> function1) {
    }

    @Override
    public final void setRequestParams(Map<Source, QuotaRequestParam> map) {
    }

    /**
     * The callback is never called, so observers get no QuotaCache, not even the empty one from
     * getQuotaCache.
     */
    @Override
    public final void observeQuota(Source source, LifecycleOwner lifecycleOwner, Function1<? super QuotaCache, Unit> function1) {
    }
}
