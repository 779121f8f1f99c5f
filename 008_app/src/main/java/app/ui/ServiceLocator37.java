/*
 * Holds one LocalDensity, built once at class initialisation over a DefaultDensityProvider.
 */
package app.ui;

public final class ServiceLocator37 {
    public static final LocalDensity sharedInstance;

    static {
        sharedInstance = new LocalDensity(new DefaultDensityProvider());
    }
}
