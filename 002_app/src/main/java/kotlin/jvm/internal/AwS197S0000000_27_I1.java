/*
 * Holds several one-argument lambda bodies in one Function1 class and picks one by the index $t
 * set at construction; invoke hands its argument to the matching static invoke$N. Most bodies only
 * check the argument and return Unit. One rebuilds a ComponentParams2 with a new DefaultOptions.
 */
package kotlin.jvm.internal;

import app.ui.CallbackParams;
import app.ui.ComponentParams2;
import app.ui.DefaultOptions;
import app.LambdaBase;
import app.ui.RequestInfo3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS197S0000000_27_I1 extends LambdaBase implements Function1 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    /**
     * $t values 0 through 7 select a body; any other value makes invoke return null.
     */
    public AwS197S0000000_27_I1(int i) {
        super(1);
        this.$t = i;
    }

    public AwS197S0000000_27_I1(String str, Exception exc, int i) {
        super(1);
        this.$t = i;
    }

    public AwS197S0000000_27_I1(String str, int i) {
        super(1);
        this.$t = i;
    }

    public AwS197S0000000_27_I1(int i, CallbackParams callbackParams, RequestInfo3 requestInfo3, int i2) {
        super(1);
        this.$t = i2;
    }

    public AwS197S0000000_27_I1(Throwable th, int i) {
        super(1);
        this.$t = i;
    }

    public static final Object invoke$0(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        // getClass() is there to throw NullPointerException when obj is null, so a null argument
        // fails here instead of yielding Unit.
        obj.getClass();
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        obj.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Unboxing throws ClassCastException for a non-Boolean and NullPointerException for null; the
     * boolean itself is discarded.
     */
    public static final Object invoke$2(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        // Returns a new ComponentParams2 built from the argument rather than Unit; a
        // non-ComponentParams2 argument fails the cast.
        return ComponentParams2.copyWithDefaults((ComponentParams2) obj, null, null, new DefaultOptions(), null, 0, false, null, false, null, null, 1019);
    }

    public static final Object invoke$4(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        obj.getClass();
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        obj.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Unlike its siblings, this body ignores obj entirely and accepts null.
     */
    public static final Object invoke$6(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS197S0000000_27_I1 dispatchFunction1, Object obj) {
        obj.getClass();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0, 1, 4, 5 and 7 share the same null check, so those indices behave alike.
        switch ($t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            default:
                // Unknown indices return null rather than Unit.
                return null;
        }
    }
}
