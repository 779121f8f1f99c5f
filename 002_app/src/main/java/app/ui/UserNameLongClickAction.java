/*
 * Long-press action that forwards a press on the user name to its view holder as the "user_name"
 * action.
 */
package app.ui;

public final class UserNameLongClickAction extends LongPressListener {

    public final ExtendedMessageViewHolder holder;

    public UserNameLongClickAction(ExtendedMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLongPress() {
        holder.runAction("user_name");
    }
}
