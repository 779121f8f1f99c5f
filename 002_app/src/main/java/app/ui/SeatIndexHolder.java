package app.ui;

/**
 * Holder for seat index
 */
public final class SeatIndexHolder {

    /**
     * Seat index
     */
    public final int index;

    /**
     * No range check is made, so any int, including negatives, is kept.
     */
    public SeatIndexHolder(int index) {
        this.index = index;
    }
}
