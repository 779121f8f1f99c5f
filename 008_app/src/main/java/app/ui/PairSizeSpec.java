/*
 * Hands width and height unchanged to BlurCoverState and adds nothing.
 */
package app.ui;

public final class PairSizeSpec extends BlurCoverState {
    public PairSizeSpec(int width, int height) {
        super(width, height);
    }
}
