/*
 * Final subclass of MultiTouchHandler that adds no members of its own.
 */
package app.ui;

public final class RecordPageBase extends MultiTouchHandler {
}
