package app.ui;

public final class IntPair {

    public final int first;
    public final int second;

    /**
     * Passes mask 3, which sets bit 0, so the result is always the pair (0, 0).
     */
    public IntPair() {
        this(0, 3, 0);
    }

    // Default-argument form: bit 0 of the mask replaces first with 0; second is always 0.
    public IntPair(int first, int defaultMask, int marker) {
        this((defaultMask & 1) != 0 ? 0 : first, 0);
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
