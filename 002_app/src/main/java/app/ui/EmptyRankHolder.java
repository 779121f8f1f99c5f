/*
 * Declares an empty final class with no state and no behavior.
 */
package app.ui;

public final class EmptyRankHolder {
}
