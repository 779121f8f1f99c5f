/*
 * Answers whether bit value 4 is set in BitmaskFlags; backs flag4$delegate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag4Provider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return BitmaskFlags.hasFlag(4);
    }

    public Flag4Provider() {
        super(0);
    }

}
