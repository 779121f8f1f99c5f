/*
 * Holds three two-argument callbacks chosen by kind, with getCached sharing one instance per kind.
 * Kind 0 passes a SessionInfo and a SessionShowInfo to SessionInfo.LIZ together with the constant
 * 13 and returns its result. Kinds 1 and 2 ignore their arguments and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.commercialize.log.repo.adsession.SessionInfo;
import com.ss.android.ugc.aweme.commercialize.log.repo.adsession.SessionShowInfo;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AFwS261S0000000_41_I1 extends LambdaBase implements Function2 {
    public final int kind;
    /**
     * Three slots match the three cases; getCached throws for kind 3 or more.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(3);

    public AFwS261S0000000_41_I1(int kind) {
        super(2);
        this.kind = kind;
    }

    // One shared instance per kind, created on first use.
    public static AFwS261S0000000_41_I1 getCached(int kind) {
        AFwS261S0000000_41_I1 cached = (AFwS261S0000000_41_I1) cache.get(kind);
        if (cached == null) {
            // A thread that loses the race discards its instance and reads back the stored one.
            cache.compareAndSet(kind, null, new AFwS261S0000000_41_I1(kind));
            cached = (AFwS261S0000000_41_I1) cache.get(kind);
        }
        return cached;
    }

    public static final Object withShowInfo(AFwS261S0000000_41_I1 self, Object a, Object b) {
        return SessionInfo.LIZ((SessionInfo) a, (SessionShowInfo) b, 13);
    }

    public static Object noop1(AFwS261S0000000_41_I1 self, Object a, Object b) { return Unit.INSTANCE; }
    public static Object noop2(AFwS261S0000000_41_I1 self, Object a, Object b) { return Unit.INSTANCE; }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kinds other than 0 to 2 return null.
        switch (kind) {
            case 0:
                return withShowInfo(this, a, b);
            case 1:
                return noop1(this, a, b);
            case 2:
                return noop2(this, a, b);
            default:
                return null;
        }
    }
}
