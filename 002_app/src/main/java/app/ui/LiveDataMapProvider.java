/*
 * Zero-argument factory returning a new empty ConcurrentHashMap, used lazily by
 * UserSocialStatusStore to hold per-user LiveData holders.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class LiveDataMapProvider extends Lambda implements Function0<ConcurrentHashMap> {

    public LiveDataMapProvider() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }
}
