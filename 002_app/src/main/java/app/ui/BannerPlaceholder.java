/*
 * An empty final class. It declares no members and holds no state.
 */
package app.ui;

public final class BannerPlaceholder {
}
