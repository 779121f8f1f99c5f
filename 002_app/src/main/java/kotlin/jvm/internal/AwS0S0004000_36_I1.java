/*
 * Builds a one-argument function that returns a copy of an EffectPlatformState with its four
 * margins set to the stored ints, using EffectPlatformState.copyWith. Variants 0 and 1 produce the
 * same copy, and any other variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.EffectPlatformState;
import app.ui.LambdaBase;

import kotlin.jvm.functions.Function1;

public class AwS0S0004000_36_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public AwS0S0004000_36_I1(int marginLeft, int marginTop, int marginRight, int marginBottom, int variant) {
        super(1);
        this.variant = variant;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    @Override
    public final Object invoke(Object platformState) {
        switch (this.variant) {
            case 0: {
                // The margins go in left, top, right, bottom order after five null arguments, and
                // 543 is passed as the last argument. Keep this order when editing, because the
                // arguments are positional.
                return EffectPlatformState.copyWith((EffectPlatformState) platformState, null, null, null,
                        null, null, marginLeft, marginTop, marginRight, marginBottom, 543);
            }
            case 1: {
                return EffectPlatformState.copyWith((EffectPlatformState) platformState, null, null, null,
                        null, null, marginLeft, marginTop, marginRight, marginBottom, 543);
            }
            default:
                return null;
        }
    }
}
