/*
 * Empty BannerActionListener, created as the default in BannerComponents.
 */
package app.ui;

public final class DefaultBannerActionListener implements BannerActionListener {
}
