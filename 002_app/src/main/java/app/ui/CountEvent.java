/*
 * Recharge event carrying a single int count.
 */
package app.ui;

public final class CountEvent extends RechargeResult3 {
    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
