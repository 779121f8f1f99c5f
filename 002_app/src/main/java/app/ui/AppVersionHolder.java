/*
 * Reads the application version once, during class initialization, from the service locator's
 * application service and keeps it in a static constant.
 */
package app.ui;

public final class AppVersionHolder {
    public static final AppVersionHolder instance = new AppVersionHolder();
    public final static String appVersion;
    static {
        appVersion = ServiceLocator.getInstance().getApplicationService().getAppVersion();
    }
}
