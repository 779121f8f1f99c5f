/*
 * Fetches the EffectInfoService from the ServiceLocator33 scope, or returns null when that scope
 * is null.
 */
package app.ui;

public final class EffectInfoServiceProvider {
    public static final EffectInfoService getEffectInfoService() {
        ServiceScope scope = ServiceLocator33.getScope();
        return (EffectInfoService) (scope != null ? scope.getService(EffectInfoService.class) : null);
    }
}
