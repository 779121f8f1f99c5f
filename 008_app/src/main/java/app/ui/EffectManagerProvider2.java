/*
 * Fetches the EffectManagerApi from the ServiceLocator33 scope, or returns null when that scope is
 * null.
 */
package app.ui;

public final class EffectManagerProvider2 {
    public static final EffectManagerApi getEffectManager() {
        ServiceScope scope = ServiceLocator33.getScope();
        return (EffectManagerApi) (scope != null ? scope.getService(EffectManagerApi.class) : null);
    }
}
