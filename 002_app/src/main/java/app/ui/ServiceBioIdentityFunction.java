/*
 * Function1 that returns its argument unchanged, null included; callers share the single INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ServiceBioIdentityFunction implements Function1 {
    public static final ServiceBioIdentityFunction INSTANCE = new ServiceBioIdentityFunction();

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}
