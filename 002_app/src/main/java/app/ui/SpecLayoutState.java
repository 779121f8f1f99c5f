/*
 * Mutable scratch state that SpecLayoutMeasurer fills while measuring. A value of -1 in
 * selectedPosition or either line count means no tagged value was found.
 */
package app.ui;

public final class SpecLayoutState {
    public final boolean isRtl;
    public int selectedPosition;
    public boolean firstLineLeading;
    public int firstLineCount;
    public int secondLineCount;
    public int lineHeight;
    public int secondLineHeight;
    public int totalHeight;
    public int totalLines;
    public int firstLineMaxLines;
    public int secondLineMaxLines;
    public int firstBlockHeight;
    public int secondBlockHeight;

    public SpecLayoutState(boolean threeSpecsLayout) {
        // isRtl holds the constructor's threeSpecsLayout flag, which the measurer passes to
        // isFirstColumn as the layout mode.
        this.isRtl = threeSpecsLayout;
        this.selectedPosition = -1;
        this.firstLineCount = -1;
        this.secondLineCount = -1;
    }
}
