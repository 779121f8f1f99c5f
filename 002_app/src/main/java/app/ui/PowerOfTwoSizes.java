/*
 * Ascending size table of ten values: 1, then 16 doubling up to 4096.
 */
package app.ui;

public final class PowerOfTwoSizes {
    public static final int[] SIZES = new int[]{1, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
}
