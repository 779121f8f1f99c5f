/*
 * Empty marker interface whose implementations serve only as typed singleton values.
 */
package app.ui;

public interface LongPressMarker {
}
