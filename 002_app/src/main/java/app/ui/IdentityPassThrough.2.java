/*
 * Shared stateless Function1 whose invoke returns its argument unchanged, null included, through
 * the single INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityPassThrough implements Function1<Object, Object> {
    public static final IdentityPassThrough INSTANCE = new IdentityPassThrough();

    public IdentityPassThrough() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
