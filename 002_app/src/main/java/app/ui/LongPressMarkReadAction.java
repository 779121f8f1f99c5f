/*
 * On long press, logs a "long_press" enigma whisper click when the bound model is a
 * WhisperMessageItem, then always calls the holder's refreshState.
 */
package app.ui;

public final class LongPressMarkReadAction extends LongPressListener {

    public final EnigmaWhisperViewHolder holder;

    public LongPressMarkReadAction(EnigmaWhisperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        WhisperMessageItem whisperMessageItem = null;
        ExtendedMessage message = holder.model;
        if (message instanceof WhisperMessageItem) {
            whisperMessageItem = (WhisperMessageItem) message;
        }
        if (whisperMessageItem != null) {
            whisperMessageItem.reportEnigmaWhisperClick("long_press");
        }
        holder.refreshState();
    }
}
