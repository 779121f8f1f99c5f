/*
 * Typed event keyed by a string that also exposes an arbitrary data payload.
 */
package app.ui;

public interface ParseEvent extends TypedEvent<String> {
    Object getData();
}
