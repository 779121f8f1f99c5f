/*
 * Implements a one-argument function that captures two ints, i0 and i1, and runs the body chosen
 * by $t; unknown kinds return null. Kind 0 derives a capped limit for a size state. Kinds 1 and 2
 * write both ints into a parameter builder. Kind 3 ignores its argument and pairs the two ints.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.PairValue;
import app.ui.ParamKeys4;
import app.ui.SizeState;
import app.ui.ValueHolder5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas that capture two ints; $t selects the body.
 */
public class AwS18S0002000_37_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public int i0;
    public int i1;

    /**
     * The arguments are in the order i0, i1, kind.
     */
    public AwS18S0002000_37_I1(int v, int m, int kindValue) {
        super(1);
        this.$t = kindValue;
        this.i0 = v;
        this.i1 = m;
    }

    @Override
    public final Object invoke(Object input) {
        switch ($t) {
            case 0: return invoke$0((AwS18S0002000_37_I1) this, input);
            case 1: return invoke$1((AwS18S0002000_37_I1) this, input);
            case 2: return invoke$2((AwS18S0002000_37_I1) this, input);
            case 3: return invoke$3((AwS18S0002000_37_I1) this, input);
            default: return null;
        }
    }

    // kind 0: caps i0 at i1 / 1000 (also when i0 is negative), unless i1 is -1
    public static final Object invoke$0(AwS18S0002000_37_I1 action, Object state) {
        SizeState sizeState = (SizeState) state;
        // i1 / 1000 is integer division. With i0 = 5000 and i1 = 3500 the cap is 3, so the limit
        // is 3. With i0 = 2 the limit stays 2. With i1 = -1 the limit keeps i0, even a negative
        // i0.
        int limit = ((action.i0 > action.i1 / 1000) || action.i0 < 0) && action.i1 != -1 ? action.i1 / 1000 : action.i0;
        return SizeState.copy(sizeState, null, null, new ValueHolder5(limit), null, null, null, null, 123);
    }

    public static final Object invoke$1(AwS18S0002000_37_I1 action, Object receiver) {
        ParamBuilder2 builder = (ParamBuilder2) receiver;
        ParamKeys4.INSTANCE.getClass();
        builder.withParam(ParamKeys4.KEY_VALUE, action.i0);
        builder.withParam(ParamKeys4.KEY_MILLIS, action.i1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS18S0002000_37_I1 action, Object receiver) {
        ParamBuilder2 builder = (ParamBuilder2) receiver;
        ParamKeys4.INSTANCE.getClass();
        builder.withParam(ParamKeys4.KEY_VALUE, action.i0);
        builder.withParam(ParamKeys4.KEY_MILLIS, action.i1);
        return Unit.INSTANCE;
    }

    // kind 3: creates PairValue(i0, i1)
    public static final Object invoke$3(AwS18S0002000_37_I1 action, Object key) {
        return new PairValue(action.i0, action.i1);
    }
}
