/*
 * Hands width and height unchanged to BlurCoverState and adds nothing.
 */
package app.ui;

public final class FixedSizeSpec extends BlurCoverState {
    public FixedSizeSpec(int width, int height) {
        super(width, height);
    }
}
