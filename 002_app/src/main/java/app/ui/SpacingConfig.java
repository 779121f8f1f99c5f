/*
 * Holds left, top and right spacing plus an enabled flag, all fixed at construction.
 */
package app.ui;

public final class SpacingConfig {
    public final int left;
    public final int right;
    public final int top;
    public final boolean enabled;

    /**
     * Arguments come in the order left, top, right, which differs from the field declaration
     * order.
     */
    public SpacingConfig(int i, int i2, int i3, boolean z) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.enabled = z;
    }
}
