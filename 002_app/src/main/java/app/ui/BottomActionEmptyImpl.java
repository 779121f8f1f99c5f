/*
 * Marker view state with no fields or methods of its own.
 */
package app.ui;

public final class BottomActionEmptyImpl implements ViewState {
}
