/*
 * Function that hands back whatever it receives, null included; INSTANCE is a shared ready-made
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityPassThrough implements Function1 {
    public static final IdentityPassThrough INSTANCE = new IdentityPassThrough();

    public IdentityPassThrough() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
