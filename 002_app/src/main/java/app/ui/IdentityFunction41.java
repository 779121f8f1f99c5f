/*
 * One-argument function that returns its argument unchanged, null included, without any
 * conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction41 extends Lambda implements Function1 {
    public IdentityFunction41() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
