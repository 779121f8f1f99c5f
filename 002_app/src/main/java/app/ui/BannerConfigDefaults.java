/*
 * Holds the one shared EmptySet instance used as the default banner listener.
 */
package app.ui;

public final class BannerConfigDefaults {
    public static final EmptySet defaultListener = EmptySet.INSTANCE;
}
