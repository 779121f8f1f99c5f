/*
 * Subclass of PaddingUtils2 that only passes its item to the parent constructor and overrides
 * nothing.
 */
package app.ui;

public class ExtendedRenderNode extends PaddingUtils2 {
    public ExtendedRenderNode(ExpectedRatioProvider item) {
        super(item);
    }
}
