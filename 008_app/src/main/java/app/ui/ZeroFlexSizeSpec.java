/*
 * A shared INSTANCE that builds BlurCoverState with both values zero.
 */
package app.ui;

public final class ZeroFlexSizeSpec extends BlurCoverState {
    public static final ZeroFlexSizeSpec INSTANCE = new ZeroFlexSizeSpec();

    public ZeroFlexSizeSpec() {
        super(0, 0);
    }
}
