/*
 * Item binder that runs the user converter on each bound message under the binder's item key and
 * releases messages once they are unbound, dropped or changed to status code 1. Attach and
 * selection callbacks do nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class ExtendedItemBinder extends ExtendedItemBinderBase {

    @Override
    public final void onAttach() {
    }

    @Override
    public final void bindItem(BaseMessage2 itemData, UserConverter userConverter, boolean selected, User user) {
        super.bindItem(itemData, userConverter, selected, user);
        userConverter.convertMessage(getItemKey(), itemData);
    }

    @Override
    public final void bindPayload(BaseMessage2 itemData, UserConverter<BaseMessage2> userConverter, long key, boolean selected, User user) {
        userConverter.convertMessage(getItemKey(), itemData);
    }

    @Override
    public final void onItemChanged(long key, ExtendedMessage message) {
        super.onItemChanged(key, message);
        // Only status code 1 releases here; any other code leaves the message held after the base
        // handling.
        if (message.getStatus().code == 1) {
            message.release();
        }
    }

    @Override
    public final void releaseItem(long id, ExtendedMessage message) {
        message.release();
    }

    @Override
    public final void setSelected(boolean selected) {
    }

    @Override
    public final void unbindItem(ExtendedMessage message, boolean flag) {
        super.unbindItem(message, flag);
        message.release();
    }
}
