/*
 * Memberless final class that carries no state and no behavior.
 */
package app.ui;

public final class PlaceholderBanner {
}
