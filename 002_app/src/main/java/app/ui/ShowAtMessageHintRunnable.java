/*
 * Inside a trace section, shows the mention arrow when the mentioning message is at or above the
 * first visible row, and hides it otherwise.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import online.lihon.tiktok.R;

public final class ShowAtMessageHintRunnable implements Runnable {
    public final PublicScreenWidget publicScreenWidget;

    public ShowAtMessageHintRunnable(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final void run() {
        PublicScreenWidget widget = this.publicScreenWidget;
        widget.getClass();
        TraceLogger.begin("PublicScreenWidget@d090.showAtMessageHint$1L");
        int firstVisible = widget.messageList.getFirstVisiblePosition();
        // With the first visible row at 10, a mention at 7 or 10 shows the arrow (0 is VISIBLE)
        // and one at 15 hides it (8 is GONE).
        if (widget.messagePresenter.getAtMessagePosition() <= firstVisible) {
            ViewUtils.setVisibility(0, widget.findViewById(R.id.ttlive_message_be_at_arrow));
        } else {
            ViewUtils.setVisibility(8, widget.findViewById(R.id.ttlive_message_be_at_arrow));
        }
        TraceLogger.end("PublicScreenWidget@d090.showAtMessageHint$1L");
    }
}
