/*
 * Zero-argument factory returning a new empty ConcurrentHashMap; UserSocialStatusStore uses it
 * lazily for its per-user status map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapProvider extends Lambda
        implements Function0<ConcurrentHashMap> {

    public ConcurrentMapProvider() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }
}
