/*
 * Enum with three constants, WRITE_WHOLE, SKIP and WRITE_DIFF, whose ordinals follow declaration
 * order.
 */
package app.ui;

public enum WriteMode {
    WRITE_WHOLE,
    SKIP,
    WRITE_DIFF
}
