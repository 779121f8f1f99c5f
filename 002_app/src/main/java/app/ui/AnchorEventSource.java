/*
 * Event binder type marker with no members beyond bindEventCenter.
 */
package app.ui;

public interface AnchorEventSource extends AnchorEventBinder {
}
