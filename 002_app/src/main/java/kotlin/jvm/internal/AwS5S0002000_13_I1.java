/*
 * Tests whether a number lies in an inclusive range captured at construction; both branches apply
 * the same check and return a Boolean.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import kotlin.jvm.functions.Function1;

public class AwS5S0002000_13_I1 extends LambdaBase implements Function1 {
    public final int branch;
    public int minValue;
    public int maxValue;

    public static final Object invokeBranch0(AwS5S0002000_13_I1 self, Object obj) {
        // Any Number is accepted and truncated by intValue, so 5.9 counts as 5.
        int intValue = ((Number) obj).intValue();
        // Both ends are inclusive: with 1 and 5, an input of 5 gives true and 6 gives false; if
        // minValue exceeds maxValue every input gives false.
        return Boolean.valueOf(self.minValue <= intValue && intValue <= self.maxValue);
    }

    public static final Object invokeBranch1(AwS5S0002000_13_I1 self, Object obj) {
        int intValue = ((Number) obj).intValue();
        return Boolean.valueOf(self.minValue <= intValue && intValue <= self.maxValue);
    }

    public AwS5S0002000_13_I1(int minValue, int maxValue, int branch) {
        super(1);
        this.branch = branch;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    // Runs the lambda body selected by the branch passed to the constructor.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An unknown branch returns null rather than a Boolean.
        switch (branch) {
            case 0: return invokeBranch0(this, obj);
            case 1: return invokeBranch1(this, obj);
            default: return null;
        }
    }
}
