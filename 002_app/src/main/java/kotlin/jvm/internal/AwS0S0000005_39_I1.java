/*
 * Builds a one-argument function that, given an EffectHost3, passes the five stored floats to
 * setColorAdjust on its effect controller in the order startX, startY, endX, endY, duration, then
 * returns Unit. Variants 0 and 1 do the same thing; any other variant returns null without calling
 * the controller. The fields are public and read at call time, so later writes change what the
 * next call sends.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost3;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0000005_39_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float duration;

    public AwS0S0000005_39_I1(float startX, float startY, float endX, float endY, float duration, int variant) {
        super(1);
        this.variant = variant;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                EffectHost3 host = (EffectHost3) receiver;
                host.getEffectController().setColorAdjust(this.startX, this.startY, this.endX, this.endY, this.duration);
                return Unit.INSTANCE;
            case 1:
                EffectHost3 host3 = (EffectHost3) receiver;
                host3.getEffectController().setColorAdjust(this.startX, this.startY, this.endX, this.endY, this.duration);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
