/*
 * Hands flexScale and maxScale unchanged to BlurCoverState and adds nothing.
 */
package app.ui;

public final class FlexSizeSpec extends BlurCoverState {
    public FlexSizeSpec(int flexScale, int maxScale) {
        super(flexScale, maxScale);
    }
}
