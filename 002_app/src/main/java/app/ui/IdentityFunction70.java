/*
 * Shared function reference that returns its argument unchanged; the super call records arity 1
 * plus the owner, name and JVM signature of IdentityUtils.identity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction70 extends FunctionReferenceBase implements Function1 {
    public static final IdentityFunction70 INSTANCE = new IdentityFunction70();

    public IdentityFunction70() {
        super(1, IdentityUtils.class, "identity", "identity(Ljava/lang/Object;)Ljava/lang/Object;", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
