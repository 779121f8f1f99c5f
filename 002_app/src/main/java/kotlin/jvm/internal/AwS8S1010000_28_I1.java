/*
 * One-argument function object holding a string and a flag, used either to copy a
 * PhotoPermissionState with a new wrapped value or to produce the next CounterState. The two
 * constructors differ only in argument order and fill the same fields.
 */
package kotlin.jvm.internal;

import app.CounterState;
import app.LambdaBase;
import app.ui.PhotoPermissionState;
import app.ui.ValueHolder5;

import kotlin.jvm.functions.Function1;

public class AwS8S1010000_28_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    public String value;
    public boolean flag;
    public AwS8S1010000_28_I1(String string, boolean bl, int n2) {
        this.tag = n2;
        super(1);
        this.value = string;
        this.flag = bl;
    }

    public AwS8S1010000_28_I1(boolean bl, String string, int n2) {
        this.tag = n2;
        super(1);
        this.flag = bl;
        this.value = string;
    }

    public static final Object incrementCounter(AwS8S1010000_28_I1 valueUpdateLambda, Object object) {
        CounterState counterState = (CounterState)object;
        // A new state is built instead of changing the old one: the count goes up by one (4
        // becomes 5), and the stored flag and value replace the previous ones.
        return new CounterState(counterState.count + 1L, valueUpdateLambda.flag, valueUpdateLambda.value);
    }

    public static final Object withPermissionValue(AwS8S1010000_28_I1 valueUpdateLambda, Object object) {
        PhotoPermissionState photoPermissionState = (PhotoPermissionState)object;
        // The string is wrapped in a fresh ValueHolder5 on every call, and the flag replaces the
        // matching field in the copy.
        return PhotoPermissionState.copy$default(photoPermissionState, null, null, null, null, new ValueHolder5<String>(valueUpdateLambda.value), valueUpdateLambda.flag, null, null, null, 975);
    }

    @Override
    public final Object invoke(Object object) {
        // Tag 0 maps to the permission copy and tag 1 to the counter, the reverse of the order in
        // which the methods are declared.
        switch (this.tag) {
            case 0: {
                return AwS8S1010000_28_I1.withPermissionValue(this, object);
            }
            case 1: {
                return AwS8S1010000_28_I1.incrementCounter(this, object);
            }
        }
        return null;
    }
}
