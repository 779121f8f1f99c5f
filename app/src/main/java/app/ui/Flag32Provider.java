/*
 * Answers whether bit value 32 is set in BitmaskFlags; backs flag32$delegate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag32Provider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return BitmaskFlags.hasFlag(32);
    }

    public Flag32Provider() {
        super(0);
    }

}
