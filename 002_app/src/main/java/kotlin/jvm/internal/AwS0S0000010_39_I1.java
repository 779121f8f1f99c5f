/*
 * Builds a one-argument function that sets the speed of an EffectHost3's effect controller to the
 * stored double and returns Unit. Variants 0 and 1 behave the same, and any other variant returns
 * null without making the call.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost3;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0000010_39_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public double value;

    public AwS0S0000010_39_I1(double value, int variant) {
        super(1);
        this.variant = variant;
        this.value = value;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                ((EffectHost3) receiver).getEffectController().setSpeed(this.value);
                return Unit.INSTANCE;
            case 1:
                ((EffectHost3) receiver).getEffectController().setSpeed(this.value);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
