/*
 * Supplies a fixed byte block for DetailPageBuilder, which sets it as the factory of the text
 * handler it attaches to that tree's root. There is no state and no input, so every call returns
 * identical content. The class itself neither interprets nor checks the bytes.
 */
package app.ui;

/**
 * Compiled binary XML data of a layout.
 */
public final class BlockLayoutBlobData implements LayoutDataSource {

    /**
     * Takes no arguments and reads nothing, so it cannot return different data on different calls
     * or instances.
     */
    @Override
    public byte[] getData() {
        // Each evaluation of this array creation builds a separate array. Callers can modify what
        // they receive without corrupting later results, at the cost of one full allocation per
        // call. Values must fit Java's signed byte range -128..127, which is why large values
        // appear as negatives. Changing any element or the length changes what the consuming
        // handler gets, and there is no check here that would catch it.
        return new byte[]{3, 0, 8, 0, -88, 2, 0, 0, 1, 0, 28, 0, -84, 0, 0, 0, 18, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 100,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 8, 0, 0, 0, 12, 0, 0, 0, 16, 0, 0, 0, 20, 0, 0, 0, 24, 0,
                0, 0, 28, 0, 0, 0, 32, 0, 0, 0, 36, 0, 0, 0, 40, 0, 0, 0, 44, 0, 0, 0, 48, 0, 0, 0, 52, 0, 0, 0, 56, 0,
                0, 0, 60, 0, 0, 0, 64, 0, 0, 0, 68, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0,
                1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0,
                0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, -128, 1, 8, 0, 80, 0, 0, 0, -77, 0, 1, 1, -48, 0, 1,
                1, -44, 0, 1, 1, -42, 0, 1, 1, -41, 0, 1, 1, -40, 0, 1, 1, -39, 0, 1, 1, -36, 0, 1, 1, -12, 0, 1, 1,
                -11, 0, 1, 1, -9, 0, 1, 1, -7, 0, 1, 1, 38, 3, 1, 1, 59, 5, 1, 1, 61, 5, 1, 1, 62, 5, 1, 1, -63, 36, 6,
                127, 56, 37, 6, 127, 2, 1, 16, 0, -116, 1, 0, 0, 111, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, 20, 0, 20, 0, 18, 0, 2, 0, 0, 0, 0, 0, -1, -1, -1, -1, 0, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 17,
                16, 0, 0, 0, -1, -1, -1, -1, 1, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 1, -73, 85, 10, 127, -1, -1, -1, -1,
                2, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 1, 67, 3, 4, 127, -1, -1, -1, -1, 3, 0, 0, 0, -1, -1, -1, -1, 8, 0,
                0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 4, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 15, 0, 0, -1, -1, -1, -1,
                5, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 6, 0, 0, 0, -1, -1, -1, -1, 8, 0,
                0, 5, 1, 15, 0, 0, -1, -1, -1, -1, 7, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 16, 2, 0, 0, 0, -1, -1, -1, -1,
                8, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 44, 0, 0, -1, -1, -1, -1, 9, 0, 0, 0, -1, -1, -1, -1, 8, 0,
                0, 5, 1, 50, 0, 0, -1, -1, -1, -1, 10, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 3, 0, 0, -1, -1, -1, -1,
                11, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 3, 0, 0, -1, -1, -1, -1, 12, 0, 0, 0, -1, -1, -1, -1, 8, 0,
                0, 4, 0, 0, -76, 66, -1, -1, -1, -1, 13, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 3, 0, 0, -1, -1, -1,
                -1, 14, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 15, 0, 0, 0, -1, -1, -1, -1,
                8, 0, 0, 5, 1, 15, 0, 0, -1, -1, -1, -1, 16, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 1, 6, 2, 1, 127, -1, -1,
                -1, -1, 17, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 2, -123, 0, 6, 127, 3, 1, 16, 0, 24, 0, 0, 0, 111, 0, 0,
                0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    }
}
