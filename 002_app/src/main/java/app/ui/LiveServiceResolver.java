/*
 * Looks up a value through the live outer service's proxy, using defaultValue whenever any step
 * fails or yields null. Each stage, from service lookup to proxy fetch to resolve, has its own
 * catch block, so any Throwable along the chain falls back to the default and never reaches the
 * caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

/**
 * Resolver for live outer service value with default parameter.
 */
public final class LiveServiceResolver {

    public static final <T> T resolveServiceValue(String key, T defaultValue) {
        ILiveOuterService liveService = null;
        LiveServiceProxy proxy = null;
        try {
            liveService = ServiceManager.get().getService(ILiveOuterService.class);
        } catch (Throwable throwable) {
            liveService = null;
        }
        try {
            if (liveService != null) {
                proxy = liveService.getLiveServiceProxy();
            }
        } catch (Throwable throwable) {
            proxy = null;
        }
        T result = null;
        try {
            if (proxy != null) {
                // The argument order is the default value first and then the key. The unchecked
                // cast to T is only checked where the caller uses the result.
                result = (T) proxy.resolve((Object) defaultValue, (Object) key);
            }
        } catch (Throwable throwable) {
            result = null;
        }
        // A proxy that returns null cannot be told apart from a failure: both give defaultValue.
        if (result != null) {
            return (T) result;
        }
        return (T) defaultValue;
    }
}
