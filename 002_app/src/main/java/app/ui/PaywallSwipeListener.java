/*
 * Callback pair that PaywallGestureListener uses for scroll direction and tap position.
 */
package app.ui;

public interface PaywallSwipeListener {
    void onScrollDirection(float deltaX);
    void onTap(float x);
}
