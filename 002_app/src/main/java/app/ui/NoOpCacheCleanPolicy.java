/*
 * Cache clean policy that turns every feature off. It is the default cachePolicy in
 * ImClientConfig.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class NoOpCacheCleanPolicy implements CacheCleanPolicy {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getCacheLimit() {
        // -1 is the limit every caller sees until a real policy replaces this one.
        return -1;
    }

    @Override
    public boolean isRetained() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isClearOnStart() {
        return false;
    }

    @Override
    public boolean isEnabledForDraft() {
        return false;
    }

    @Override
    public Object fetchWhiteList(List<String> params, Continuation<? super Map<String, Boolean>> continuation) {
        // Returns the empty map immediately, ignoring both the list and the continuation, so no
        // conversation is exempt.
        return MapUtils.emptyMap();
    }
}
