/*
 * Exposes the mob configuration an anchor reports with.
 */
package app.ui;

public interface AnchorMobConfigProvider {
    AnchorMobConfig getAnchorMobConfiguration();
}
