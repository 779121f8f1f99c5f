/*
 * Immutable holder of four ints and a label, all set once by the constructor.
 */
package app.ui;

public final class IntRangeInfo {
    public final int firstValue;
    public final String label;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;

    /**
     * The label comes last here but is the second field declared; callers must pass the four ints
     * first.
     */
    public IntRangeInfo(int firstValue, int secondValue, int thirdValue, int fourthValue, String label) {
        this.firstValue = firstValue;
        this.label = label;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
}
