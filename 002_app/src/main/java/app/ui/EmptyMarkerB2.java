/*
 * Class with no members; it holds no state and defines no behavior.
 */
package app.ui;

public final class EmptyMarkerB2 {
}
