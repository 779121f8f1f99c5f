/*
 * Mutable holder carried in a gift payload, with a count, a consumed flag and a timestamp, all
 * starting at zero or false.
 */
package app.ui;

public final class CoinConsumptionState {
    public int count = 0;
    public boolean consumed = false;
    public long consumedAt = 0L;
}
