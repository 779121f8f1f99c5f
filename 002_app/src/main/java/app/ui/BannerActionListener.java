/*
 * Marker interface with no methods, implemented by DefaultBannerActionListener.
 */
package app.ui;

public interface BannerActionListener {
}
