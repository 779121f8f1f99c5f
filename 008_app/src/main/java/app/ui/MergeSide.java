/*
 * Enum of four constants, LEFT, RIGHT, BOTH and COPY, with ordinals 0 to 3.
 */
package app.ui;

public enum MergeSide {
    LEFT,
    RIGHT,
    BOTH,
    COPY;
}
