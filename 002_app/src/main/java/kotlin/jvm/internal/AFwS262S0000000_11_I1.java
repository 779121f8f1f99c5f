/*
 * Supplies four three-argument callbacks, chosen by kind, that each return a Pair of floats read
 * as start and end values. Two compute pixel offsets and two give alpha levels. Instances are
 * shared per kind via getCached. The class implements _02qe rather than Function2, and the 3
 * passed to the base matches invoke's three arguments.
 */
package kotlin.jvm.internal;

import X._02qe;
import app.ui.LambdaBase;
import app.ui.DpConverter;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;

public class AFwS262S0000000_11_I1 extends LambdaBase implements _02qe {
    public final int kind;
    /**
     * Four slots for kinds 0 to 3; any larger kind makes getCached throw.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(4);

    public AFwS262S0000000_11_I1(int kind) {
        super(3);
        this.kind = kind;
    }

    // One shared instance per kind, created on first use.
    public static AFwS262S0000000_11_I1 getCached(int kind) {
        AFwS262S0000000_11_I1 cached = (AFwS262S0000000_11_I1) cache.get(kind);
        if (cached == null) {
            cache.compareAndSet(kind, null, new AFwS262S0000000_11_I1(kind));
            cached = (AFwS262S0000000_11_I1) cache.get(kind);
        }
        return cached;
    }

    /**
     * Reads c as a distance in dp, using 40 when c is null, and converts it with DpConverter.toPx;
     * expanding upward negates it. Collapsing runs from 0 to the offset, otherwise from the offset
     * back to 0. For example, (true, false, null) returns (0, toPx(40)).
     */
    public static final Object offsetPairForDistance(AFwS262S0000000_11_I1 self, Object a, Object b, Object c) {
        boolean isCollapsing = ((Boolean) a).booleanValue();
        boolean isExpandUp = ((Boolean) b).booleanValue();
        Integer dp = (Integer) c;
        int distanceDp = dp != null ? dp.intValue() : 40;
        float distancePx = DpConverter.toPx(distanceDp);
        float expandOffset = isExpandUp ? -distancePx : distancePx;
        if (isCollapsing) {
            return new Pair(Float.valueOf(0.0f), Float.valueOf(expandOffset));
        }
        return new Pair(Float.valueOf(expandOffset), Float.valueOf(0.0f));
    }

    /**
     * Always uses 40 dp and ignores c, and the sign is the reverse of offsetPairForDistance:
     * positive when expanding upward. When a is true the pair runs from the offset to 0, otherwise
     * from 0 to the offset.
     */
    public static final Object offsetPairForDirection(AFwS262S0000000_11_I1 self, Object a, Object b, Object c) {
        boolean shouldHandle = ((Boolean) a).booleanValue();
        boolean isExpandUp = ((Boolean) b).booleanValue();
        float distancePx = DpConverter.toPx(40);
        float startOffset = isExpandUp ? distancePx : -distancePx;
        if (shouldHandle) {
            return new Pair(Float.valueOf(startOffset), Float.valueOf(0.0f));
        }
        return new Pair(Float.valueOf(0.0f), Float.valueOf(startOffset));
    }

    /**
     * Moves between full and half opacity: true gives (1.0, 0.5) and false gives (0.5, 1.0). b is
     * unboxed but unused, and c is ignored.
     */
    public static final Object alphaPair(AFwS262S0000000_11_I1 self, Object a, Object b, Object c) {
        boolean shouldHandle = ((Boolean) a).booleanValue();
        ((Boolean) b).booleanValue();
        if (shouldHandle) {
            return new Pair(Float.valueOf(1.0f), Float.valueOf(0.5f));
        }
        return new Pair(Float.valueOf(0.5f), Float.valueOf(1.0f));
    }

    /**
     * Same shape as alphaPair but spans 1.0 and 0.0, so true fades fully out and false fades fully
     * in.
     */
    public static final Object alphaPairInverse(AFwS262S0000000_11_I1 self, Object a, Object b, Object c) {
        boolean shouldHandle = ((Boolean) a).booleanValue();
        ((Boolean) b).booleanValue();
        if (shouldHandle) {
            return new Pair(Float.valueOf(1.0f), Float.valueOf(0.0f));
        }
        return new Pair(Float.valueOf(0.0f), Float.valueOf(1.0f));
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        // Kinds outside 0 to 3 return null.
        switch (kind) {
            case 0:
                return offsetPairForDistance(this, a, b, c);
            case 1:
                return offsetPairForDirection(this, a, b, c);
            case 2:
                return alphaPair(this, a, b, c);
            case 3:
                return alphaPairInverse(this, a, b, c);
            default:
                return null;
        }
    }
}
