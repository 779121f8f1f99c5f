/*
 * Keeps one ScopedState per state class in a registry held in the global data channel, so every
 * store built for the same class reads and writes the same slot. set creates the registry on first
 * use, and get falls back to defaultState, which this constructor leaves null.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassScopedStore<T extends ScopedState> {

    public final Class<T> stateClass;
    public final T defaultState;

    public ClassScopedStore(Class cls) {
        this.stateClass = cls;
        this.defaultState = null;
    }

    public final void set(ScopedState scopedState) {
        ScopedStateRegistry scopedStateRegistry = (ScopedStateRegistry) DataChannelGlobal.INSTANCE.get(ScopedStateKey.class);
        if (scopedStateRegistry == null) {
            scopedStateRegistry = new ScopedStateRegistry(null);
            DataChannelGlobal.INSTANCE.put(ScopedStateKey.class, scopedStateRegistry);
        }
        // Passing null removes the entry instead of storing null, which ConcurrentHashMap would
        // reject.
        if (scopedState == null) {
            scopedStateRegistry.values.remove(this.stateClass);
        } else {
            scopedStateRegistry.values.put(this.stateClass, scopedState);
        }
    }

    public final ScopedState get() {
        ScopedStateRegistry scopedStateRegistry = (ScopedStateRegistry) DataChannelGlobal.INSTANCE.get(ScopedStateKey.class);
        Object obj = null;
        if (scopedStateRegistry != null) {
            ConcurrentHashMap values = scopedStateRegistry.values;
            if (values != null) {
                obj = values.get(this.stateClass);
            }
        }
        // The instanceof test also covers a missing registry or a missing key, since both leave
        // obj null.
        if (obj instanceof ScopedState) {
            return (ScopedState) obj;
        }
        return this.defaultState;
    }
}
