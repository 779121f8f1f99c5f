/*
 * Static, volatile cache of an integer id set, weak references to a DelegateOwner and a
 * DelegateHost, and two Method fields; only loadedIds is set here, and the rest start null.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class ReflectionCache {
    public static volatile HashSet<Integer> loadedIds;
    public static volatile WeakReference<DelegateOwner> cachedOwnerRef;
    public static volatile WeakReference<DelegateHost> cachedHostRef;
    public static volatile Method ownerMethod;
    public static volatile Method hostMethod;

    static {
        ReflectionCache.loadedIds = new HashSet<Integer>();
    }
}
