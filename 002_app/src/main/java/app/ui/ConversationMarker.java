/*
 * Empty marker interface; it declares no methods and only tags implementing types.
 */
package app.ui;

public interface ConversationMarker {
}
