/*
 * Answers whether bit value 16 is set in BitmaskFlags; backs flag16$delegate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag16Provider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return BitmaskFlags.hasFlag(16);
    }

    public Flag16Provider() {
        super(0);
    }

}
