/*
 * Registry mapping numeric ids to MoltenFFICallback objects, so native code can refer to Java
 * callbacks by id. registerInstance hands out ids, getInstance looks them up for
 * CallbackEntryImpl, and unregisterInstance drops them; every access locks the INSTANCE singleton.
 */
package fake.com.bytedance.ttc2pa;

import fake.d.c;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackInstance {
    public static final CallbackInstance INSTANCE = new CallbackInstance();
    /**
     * Starts at 100 and is incremented before use, so the first id issued is 101.
     */
    public static final AtomicLong currentInstanceId = new AtomicLong(100);
    /**
     * Static yet guarded by synchronized(this), so it stays consistent only when reached through
     * INSTANCE.
     */
    public static final Map idToInstance = new LinkedHashMap<>();

    public final MoltenFFICallback getInstance(long instanceId) {
        MoltenFFICallback moltenFFICallback;
        synchronized (this) {
            moltenFFICallback = (MoltenFFICallback) idToInstance.get(Long.valueOf(instanceId));
        }
        return moltenFFICallback;
    }

    public final long registerInstance(MoltenFFICallback cb) {
        c.b(cb, "cb");
        long instanceId;
        synchronized (this) {
            instanceId = currentInstanceId.incrementAndGet();
            idToInstance.put(Long.valueOf(instanceId), cb);
        }
        return instanceId;
    }

    public final void unregisterInstance(long instanceId) {
        synchronized (this) {
            MoltenFFICallback it = (MoltenFFICallback) idToInstance.get(Long.valueOf(instanceId));
            if (it == null) {
                return;
            }
            MoltenFFICallback removed = (MoltenFFICallback) idToInstance.remove(Long.valueOf(instanceId));
            return;
        }
    }
}
