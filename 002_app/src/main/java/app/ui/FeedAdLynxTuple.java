/*
 * Immutable holder of three int values, set once in the constructor in argument order.
 */
package app.ui;

public final class FeedAdLynxTuple {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public FeedAdLynxTuple(int i, int i2, int i3) {
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i3;
    }
}
