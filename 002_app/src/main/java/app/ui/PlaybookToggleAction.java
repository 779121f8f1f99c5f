/*
 * One-argument function that ignores its argument and reports the item's playbook to the holder's
 * callback, always with selected set to true and the item's source.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookToggleAction extends LambdaBase implements Function1 {
    public final PlaybookItemViewHolder holder;
    public final PlaybookItem item;

    public PlaybookToggleAction(PlaybookItemViewHolder vh, PlaybookItem item) {
        super(1);
        this.holder = vh;
        this.item = item;
    }

    @Override
    public final Object invoke(Object unused) {
        PlaybookActionCallback callback = this.holder.actionCallback;
        // With no callback on the holder, nothing happens and Unit is still returned.
        if (callback != null) {
            PlaybookItem currentItem = item;
            callback.onPlaybookSelected(item.playbook, true, currentItem.source);
        }
        return Unit.INSTANCE;
    }
}
