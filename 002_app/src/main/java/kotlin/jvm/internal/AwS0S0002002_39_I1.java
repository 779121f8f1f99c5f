/*
 * Builds a one-argument function that hands the stored position and size to setViewport on an
 * EffectHost3's effect controller, in the order startX, startY, width, height, and returns Unit.
 * Variants 0 and 1 act the same; any other variant returns null. The constructor takes width first
 * and height last, with the two floats in between, which differs from the order setViewport
 * receives them in.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost3;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0002002_39_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public int width;
    public float startX;
    public float startY;
    public int height;

    public AwS0S0002002_39_I1(int width, float startX, float startY, int height, int variant) {
        super(1);
        this.variant = variant;
        this.width = width;
        this.startX = startX;
        this.startY = startY;
        this.height = height;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                EffectHost3 host = (EffectHost3) receiver;
                host.getEffectController().setViewport(this.startX, this.startY, this.width, this.height);
                return Unit.INSTANCE;
            case 1:
                EffectHost3 host3 = (EffectHost3) receiver;
                host3.getEffectController().setViewport(this.startX, this.startY, this.width, this.height);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
