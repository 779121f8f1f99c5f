/*
 * One-argument function returning its input unchanged, shared via the INSTANCE field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughThree implements Function1 {
    public static final PassThroughThree INSTANCE = new PassThroughThree();

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
