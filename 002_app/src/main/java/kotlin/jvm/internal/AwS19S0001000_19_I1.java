/*
 * Holds two one-argument lambdas that share the int i0, chosen by $t. Case 0 tests whether a
 * RecordWithCode's code equals i0. Case 1 passes i0 and a fixed EncodedText to
 * EditTextUtils.format and returns the result, ignoring the argument.
 */
package kotlin.jvm.internal;

import app.ui.EditTextUtils;
import app.EncodedText;
import app.LambdaBase;
import app.ui.RecordWithCode;

import kotlin.jvm.functions.Function1;

public class AwS19S0001000_19_I1 extends LambdaBase implements Function1 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    public int i0;

    public AwS19S0001000_19_I1(int i, int i2) {
        super(1);
        this.$t = i2;
        this.i0 = i;
    }

    public AwS19S0001000_19_I1(int i) {
        super(1);
        this.$t = i;
        // This constructor fixes i0 at 3 instead of taking it from the caller.
        this.i0 = 3;
    }

    public static final Object invoke$0(AwS19S0001000_19_I1 matchIndexLambda, Object obj) {
        // Compares int values and returns a boxed Boolean; a null obj throws NullPointerException.
        return Boolean.valueOf(((RecordWithCode) obj).code == matchIndexLambda.i0);
    }

    public static final Object invoke$1(AwS19S0001000_19_I1 matchIndexLambda, Object obj) {
        return EditTextUtils.format(matchIndexLambda.i0, new EncodedText("dzBzEgAjS8/YVFkiQFyGdpIIcIGkM9tlnBcBz8JkU7S83oC39JceYzy+GxSptlI1JaxuajtoaimeqhZ+ZMeiqHLqOWXzu+rRj+5Nxu0wzyBRdAZGka9PzPQ+1oyQIo/WIyvShKQVlY6+YcFHYn0g8IOBGTjHpgLi7FI=", null));
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }
}
