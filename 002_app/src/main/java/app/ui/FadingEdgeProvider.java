/*
 * Supplies a float strength for a view's bottom fading edge.
 */
package app.ui;

public interface FadingEdgeProvider {
    float getBottomFadingEdgeStrength();
}
