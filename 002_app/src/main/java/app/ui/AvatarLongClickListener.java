/*
 * Long-click handler that forwards a press on a message's avatar to its view holder as the
 * "avatar" action.
 */
package app.ui;

import android.view.View;

public final class AvatarLongClickListener implements View.OnLongClickListener {

    public final ExtendedMessageViewHolder holder;

    public AvatarLongClickListener(ExtendedMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.runAction("avatar");
        // Returning true marks the long click as consumed, so the view does not pass it on to
        // other handling.
        return true;
    }
}
