/*
 * Long-press action that calls refreshState on its enigma whisper holder, with no click logging.
 */
package app.ui;

public final class LongPressRefreshAction extends LongPressListener {

    public final EnigmaWhisperViewHolder holder;

    public LongPressRefreshAction(EnigmaWhisperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.refreshState();
    }
}
