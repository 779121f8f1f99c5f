/*
 * Shared singleton Function1 whose invoke hands back exactly the object it receives, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ServiceBioIdentityMapper implements Function1 {
    public static final ServiceBioIdentityMapper INSTANCE = new ServiceBioIdentityMapper();

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}
