/*
 * Supplies one fixed block of layout bytes through LayoutDataSource. The class has no fields and
 * takes no input, so every instance and every call gives the same content. Nothing here parses or
 * checks the bytes; what they mean depends wholly on whoever reads them.
 */
package app.ui;

/**
 * Compiled binary XML data of a layout.
 */
public final class LayoutBlobData implements LayoutDataSource {

    /**
     * This is the interface's only accessor. It takes no arguments, reads no state and does no
     * I/O, so its result never depends on when or how often it is called.
     */
    @Override
    public byte[] getData() {
        // The array creation expression allocates and fills a new array on every call. A caller
        // may therefore change its result without affecting other callers or later calls, but each
        // call pays for the full allocation. Elements are Java signed bytes, so every literal must
        // lie in -128..127 or the line will not compile. Changing the length or any element
        // changes the data handed to every consumer, and nothing in this class validates it.
        return new byte[]{3, 0, 8, 0, -56, 2, 0, 0, 1, 0, 28, 0, -76, 0, 0, 0, 19, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 104,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 8, 0, 0, 0, 12, 0, 0, 0, 16, 0, 0, 0, 20, 0, 0, 0, 24, 0,
                0, 0, 28, 0, 0, 0, 32, 0, 0, 0, 36, 0, 0, 0, 40, 0, 0, 0, 44, 0, 0, 0, 48, 0, 0, 0, 52, 0, 0, 0, 56, 0,
                0, 0, 60, 0, 0, 0, 64, 0, 0, 0, 68, 0, 0, 0, 72, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0,
                0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1,
                0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, -128, 1, 8, 0, 84, 0, 0,
                0, -104, 0, 1, 1, -85, 0, 1, 1, -81, 0, 1, 1, -48, 0, 1, 1, -42, 0, 1, 1, -41, 0, 1, 1, -40, 0, 1, 1,
                -39, 0, 1, 1, -12, 0, 1, 1, -11, 0, 1, 1, -8, 0, 1, 1, -6, 0, 1, 1, 79, 1, 1, 1, 83, 1, 1, 1, -127, 1,
                1, 1, 60, 5, 1, 1, 61, 5, 1, 1, 62, 5, 1, 1, -88, 36, 6, 127, 2, 1, 16, 0, -96, 1, 0, 0, 120, 0, 0, 0,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 20, 0, 20, 0, 19, 0, 4, 0, 0, 0, 0, 0, -1, -1, -1, -1,
                0, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 2, -17, 3, 6, 127, -1, -1, -1, -1, 1, 0, 0, 0, -1, -1, -1, -1, 8,
                0, 0, 16, 3, 0, 0, 0, -1, -1, -1, -1, 2, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 17, 17, 0, 0, 0, -1, -1, -1,
                -1, 3, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 1, 30, -126, 10, 127, -1, -1, -1, -1, 4, 0, 0, 0, -1, -1, -1,
                -1, 8, 0, 0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 5, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 33, 0, 64, 3, -1,
                -1, -1, -1, 6, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 7, 0, 0, 0, -1, -1, -1,
                -1, 8, 0, 0, 5, 33, 0, 64, 3, -1, -1, -1, -1, 8, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 16, -2, -1, -1, -1,
                -1, -1, -1, -1, 9, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 16, -1, -1, -1, -1, -1, -1, -1, -1, 10, 0, 0, 0,
                -1, -1, -1, -1, 8, 0, 0, 5, 1, 2, 0, 0, -1, -1, -1, -1, 11, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 2,
                0, 0, -1, -1, -1, -1, 12, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 1, -82, 8, 17, 127, -1, -1, -1, -1, 13, 0,
                0, 0, -1, -1, -1, -1, 8, 0, 0, 16, 1, 0, 0, 0, -1, -1, -1, -1, 14, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 4,
                0, 0, -128, 63, -1, -1, -1, -1, 15, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 2, 0, 0, -1, -1, -1, -1, 16,
                0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 5, 1, 12, 0, 0, -1, -1, -1, -1, 17, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0,
                5, 33, 0, 64, 3, -1, -1, -1, -1, 18, 0, 0, 0, -1, -1, -1, -1, 8, 0, 0, 16, 42, 0, 0, 0, 3, 1, 16, 0, 24,
                0, 0, 0, 120, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    }
}
