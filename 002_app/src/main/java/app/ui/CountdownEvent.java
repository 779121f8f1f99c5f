/*
 * Marker type for countdown events such as CountdownTick; it declares no members.
 */
package app.ui;

public interface CountdownEvent {
}
