/*
 * Single shared function whose invoke hands back the same object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction3 implements Function1 {

    public static final PassThroughFunction3 INSTANCE = new PassThroughFunction3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
