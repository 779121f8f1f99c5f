package app.ui;

public final class SafeMath {
    public static final int ZERO = 0;

    // Returns null when a positive addend would overflow the sum.
    public static Long checkedAdd(long j, long j2) {
        // (Long.MAX_VALUE - 1, 2) gives null, while (Long.MAX_VALUE, 0) is allowed.
        if (j2 > 0 && j > Long.MAX_VALUE - j2) {
            return null;
        }
        return Long.valueOf(j + j2);
    }
}
