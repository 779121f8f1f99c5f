/*
 * On every invoke, looks up the anchor user manager service by its key in the scoped injector. It
 * returns the service only when it is an AnchorUserManager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnchorUserManagerProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object manager = ScopedLinkInjector.instance.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
        // instanceof is false for null, so a missing service also yields null.
        if (!(manager instanceof AnchorUserManager)) {
            manager = null;
        }
        return manager;
    }

    public AnchorUserManagerProvider() {
        super(0);
    }
}
