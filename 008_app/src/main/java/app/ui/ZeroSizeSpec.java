/*
 * A shared INSTANCE that builds BlurCoverState with both values zero.
 */
package app.ui;

public final class ZeroSizeSpec extends BlurCoverState {
    public static final ZeroSizeSpec INSTANCE = new ZeroSizeSpec();

    public ZeroSizeSpec() {
        super(0, 0);
    }
}
