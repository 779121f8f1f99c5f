/*
 * Zero-argument function that undoes a selection. It first clears the item's selected state in the
 * holder, then tells the holder's callback that the playbook is no longer selected, and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookDeselectAction extends LambdaBase implements Function0 {
    public final PlaybookItemViewHolder holder;
    public final PlaybookItem item;

    public PlaybookDeselectAction(PlaybookItemViewHolder vh, PlaybookItem item) {
        super(0);
        this.holder = vh;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        PlaybookItemViewHolder vh = this.holder;
        PlaybookItem item = this.item;
        String anchor = PlaybookItemViewHolder.TAG;
        // The row is redrawn as unselected even when there is no callback; only the notification
        // is skipped.
        vh.updateSelection(item, false);

        PlaybookActionCallback callback = this.holder.actionCallback;
        if (callback != null) {
            PlaybookItem currentItem = this.item;
            callback.onPlaybookSelected(currentItem.playbook, false, currentItem.source);
        }
        return Unit.INSTANCE;
    }
}
