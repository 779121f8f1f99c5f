/*
 * Reads the SAF experiment setting on first access and reuses that boolean afterward.
 */
package app.ui;

public final class ApplinkSafFlag {
    public static final LazyValue safEnabledLazy = LazyFactory.create(new SafExperimentProvider());

    public static boolean isSafEnabled() {
        return ((Boolean) safEnabledLazy.getValue()).booleanValue();
    }
}
