/*
 * Zero-argument lambda returning AppServices.INSTANCE.getProfileDefault(), for places that expect
 * a Function0<Boolean> supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProfileDefaultSupplier extends Lambda implements Function0<Boolean> {

    public ProfileDefaultSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return AppServices.INSTANCE.getProfileDefault();
    }
}
