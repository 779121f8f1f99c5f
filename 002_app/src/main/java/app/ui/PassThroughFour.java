/*
 * One-argument function returning its input unchanged, shared via the INSTANCE field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFour implements Function1 {
    public static final PassThroughFour INSTANCE = new PassThroughFour();

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
