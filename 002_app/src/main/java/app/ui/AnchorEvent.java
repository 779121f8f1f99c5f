/*
 * Empty interface implemented by the singleton anchor event objects.
 */
package app.ui;

public interface AnchorEvent {
}
