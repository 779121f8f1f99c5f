/*
 * A zero-argument callback that returns the captured boolean, boxed, for every kind from 0 to 5;
 * any other kind gives null.
 */
package kotlin.jvm.internal;

import X.LambdaBase;

import kotlin.jvm.functions.Function0;

public class AwS45S0010000_22_I1 extends LambdaBase implements Function0 {

    /**
     * Public and read at each invoke, so reassigning it after construction changes what all kinds
     * return.
     */
    public         boolean value;
    public final int kind;

    public AwS45S0010000_22_I1(boolean z, int kind) {
        super(0);
        this.kind = kind;
        this.value = z;
    }

    public static final Object invoke$lambda$9(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    public static final Object invoke$lambda$8(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    public static final Object invoke$lambda$6(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    public static final Object invoke$lambda$5(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    public static final Object invoke$lambda$4(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    public static final Object invoke$lambda$0(AwS45S0010000_22_I1 functionReferenceLambda) {
        return Boolean.valueOf(functionReferenceLambda.value);
    }

    @Override
    public final Object invoke() {
        // The six handlers are identical, so which kind from 0 to 5 is chosen does not change the
        // result.
        switch (this.kind) {
            case 0: return invoke$lambda$9(this);
            case 1: return invoke$lambda$8(this);
            case 2: return invoke$lambda$6(this);
            case 3: return invoke$lambda$5(this);
            case 4: return invoke$lambda$4(this);
            case 5: return invoke$lambda$0(this);
        }
        // Any other kind yields null, which a caller expecting a Boolean must handle.
        return null;
    }
}
