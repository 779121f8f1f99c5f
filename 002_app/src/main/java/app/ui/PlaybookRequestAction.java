/*
 * One-argument function that ignores its argument and asks the holder's callback for the item's
 * playbook. It hands along a PlaybookDeselectAction bound to the same holder and item, so the
 * receiver can later undo the selection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookRequestAction extends LambdaBase implements Function1 {
    public final PlaybookItemViewHolder holder;
    public final PlaybookItem item;

    public PlaybookRequestAction(PlaybookItemViewHolder holder, PlaybookItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object unused) {
        PlaybookItemViewHolder holder = this.holder;
        PlaybookActionCallback callback = holder.actionCallback;
        if (callback != null) {
            PlaybookItem currentItem = item;
            // A new deselect action is built on each call, so each request gets its own undo.
            callback.onPlaybookRequested(currentItem.playbook, new PlaybookDeselectAction(holder, currentItem));
        }
        return Unit.INSTANCE;
    }
}
