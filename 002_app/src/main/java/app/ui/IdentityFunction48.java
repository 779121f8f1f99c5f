/*
 * A Kotlin one-argument function, kept as one shared instance, that returns its argument
 * unchanged.
 */
package app.ui;

public final class IdentityFunction48 implements kotlin.jvm.functions.Function1 {
    public static final IdentityFunction48 INSTANCE = new IdentityFunction48();
    
    @Override
    public final Object invoke(Object arg) {
        return arg;
    }
}
