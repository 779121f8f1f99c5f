/*
 * Static shortcut to the shared ApiProvider, created on the first call.
 */
package app.ui;

public final class ApiProviderHolder {

    public static ApiProvider getInstance() {
        return ApiProvider.instanceLazy.getValue();
    }
}
