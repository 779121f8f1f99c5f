/*
 * Holds three LazyValue flags built by LazyFactory. logEnabled and logVerbose are both derived
 * from the integer held by logPrintSetting.
 */
package app.ui;

public final class StarshipLogFlags {

    public static final LazyValue logPrintSetting = LazyFactory.create(new LogPrintSettingProvider());
    public static final LazyValue logEnabled      = LazyFactory.create(new LogEnabledProvider());
    public static final LazyValue logVerbose      = LazyFactory.create(new LogVerboseProvider());
}
