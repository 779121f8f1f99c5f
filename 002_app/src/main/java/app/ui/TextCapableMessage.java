/*
 * Chat message type whose canText always returns true.
 */
package app.ui;

public final class TextCapableMessage extends LiveChatMessage {

    @Override
    public final boolean canText() {
        return true;
    }
}
