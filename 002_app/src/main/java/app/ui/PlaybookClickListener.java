/*
 * Click handler that reports its playbook as selected, with the item's source, to the callback of
 * the row holder it was built for.
 */
package app.ui;

import android.view.View;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookClickListener implements View.OnClickListener {

    public final PlaybookItemViewHolder holder;

    public final Playbook playbook;

    public final PlaybookItem item;

    public PlaybookClickListener(PlaybookItemViewHolder holder, Playbook playbook, PlaybookItem item) {
        this.holder = holder;
        this.playbook = playbook;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        PlaybookActionCallback callback = holder.actionCallback;
        // With no callback on the holder, the click does nothing.
        if (callback != null) {
            callback.onPlaybookSelected(playbook, true, item.source);
        }
    }
}
