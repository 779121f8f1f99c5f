/*
 * Resolves EffectResourceService from ServiceLocator33.current() and returns null when no scope is
 * current, so callers must check for null.
 */
package app.ui;

public final class EffectResourceServiceLocator {

    public static final EffectResourceService getService() {
        ServiceScope scope = ServiceLocator33.current();

        if (scope != null) {
            EffectResourceService service = (EffectResourceService) scope.resolve(EffectResourceService.class);
            return service;
        } else {
            return null;
        }
    }
}
