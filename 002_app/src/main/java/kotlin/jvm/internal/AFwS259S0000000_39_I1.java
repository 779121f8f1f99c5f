/*
 * Packs nine two-argument callbacks into one Function2 class; invoke picks one by kind, and
 * getCached shares one instance per kind through an atomic array. Kinds 0 to 5 forward an event
 * name and a JSONObject unchanged to EventTracker2.send. Kinds 6 and 7 update or remove a gift
 * tray slot on the given observer, and kind 8 does nothing.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.EventTracker2;
import app.ui.GiftTrayObserver;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class AFwS259S0000000_39_I1 extends LambdaBase implements Function2 {
    public final int kind;
    /**
     * Nine slots, one per case in invoke; getCached throws IndexOutOfBoundsException for kind 9 or
     * above.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(9);

    public AFwS259S0000000_39_I1(int kind) {
        super(2);
        this.kind = kind;
    }

    // One shared instance per kind, created on first use.
    public static AFwS259S0000000_39_I1 getCached(int kind) {
        AFwS259S0000000_39_I1 cached = (AFwS259S0000000_39_I1) cache.get(kind);
        if (cached == null) {
            // When two threads race to fill the slot, only the first compareAndSet succeeds, and
            // the re-read gives both threads that same instance.
            cache.compareAndSet(kind, null, new AFwS259S0000000_39_I1(kind));
            cached = (AFwS259S0000000_39_I1) cache.get(kind);
        }
        return cached;
    }

    /**
     * Casts the name to String and the payload to JSONObject, then sends them. Kinds 0 through 5
     * have identical bodies, so any of them produces the same effect.
     */
    public static final Object sendEvent0(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    public static final Object sendEvent1(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    public static final Object sendEvent2(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    public static final Object sendEvent3(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    public static final Object sendEvent4(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    public static final Object sendEvent5(AFwS259S0000000_39_I1 self, Object a, Object b) {
        String event = (String) a;
        JSONObject params = (JSONObject) b;
        EventTracker2.send(event, params);
        return Unit.INSTANCE;
    }

    /**
     * Accepts any Number as the slot id and narrows it with longValue, so Integer 5 becomes 5L.
     * The update always passes true for fromCache.
     */
    public static final Object updateSlot(AFwS259S0000000_39_I1 self, Object a, Object b) {
        GiftTrayObserver observer = (GiftTrayObserver) a;
        long slotId = ((Number) b).longValue();
        boolean fromCache = true;
        observer.updateSlot(slotId, fromCache);
        return Unit.INSTANCE;
    }

    /**
     * Converts the id the same way as updateSlot, but removes the slot instead of updating it.
     */
    public static final Object removeSlot(AFwS259S0000000_39_I1 self, Object a, Object b) {
        GiftTrayObserver observer = (GiftTrayObserver) a;
        long slotId = ((Number) b).longValue();
        observer.removeSlot(slotId);
        return Unit.INSTANCE;
    }

    /**
     * Performs no casts, so arguments of any type, including null, are accepted.
     */
    public static final Object ignore8(AFwS259S0000000_39_I1 self, Object a, Object b) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Any kind outside 0 to 8 returns null.
        switch (kind) {
            case 0:
                return sendEvent0(this, a, b);
            case 1:
                return sendEvent1(this, a, b);
            case 2:
                return sendEvent2(this, a, b);
            case 3:
                return sendEvent3(this, a, b);
            case 4:
                return sendEvent4(this, a, b);
            case 5:
                return sendEvent5(this, a, b);
            case 6:
                return updateSlot(this, a, b);
            case 7:
                return removeSlot(this, a, b);
            case 8:
                return ignore8(this, a, b);
            default:
                return null;
        }
    }
}
