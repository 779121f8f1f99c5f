/*
 * Presents a programmed-live follow card as a ComponentItem, together with its widget and message.
 * The widget provides the UI spec, the component type and the view. The message provides the id
 * and the title. The card is used only to choose the sub-business name. The timestamp comes from
 * TimeProvider when the item is built, not from the message. The item is removable, dismissible
 * and non-exclusive, and getStateData passes it to ComponentStateFactory.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.programmedlive.model.FollowCard;
import com.bytedance.android.livesdk.model.message.FollowCardMessage;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

import java.util.List;
import java.util.Map;

public final class FollowCardItem implements ComponentItem {
    public final ProgrammedLiveFollowCardWidget widget;
    public final FollowCard card;
    public final FollowCardMessage message;
    public final long timestamp;

    public FollowCardItem(ProgrammedLiveFollowCardWidget widget, FollowCard card, FollowCardMessage message) {
        this.widget = widget;
        this.card = card;
        this.message = message;
        this.timestamp = TimeProvider.now();
    }

    @Override
    public final ToolbarItem getUiSpec() {
        return widget;
    }

    @Override
    public final String getId() {
        // Id and title are the same decimal string of the message id; message id 7 gives "7".
        return String.valueOf(FollowCardItem.this.message.getMessageId());
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final String getTitle() {
        return String.valueOf(FollowCardItem.this.message.getMessageId());
    }

    @Override
    public final String getBusinessName() {
        return "programmed_live";
    }

    @Override
    public final int getComponentType() {
        return ((ProgrammedLiveFollowCardWidget) getUiSpec()).getComponentType();
    }

    @Override
    public final boolean isRemovable() {
        return true;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Boolean getPinned() {
        return null;
    }

    @Override
    public final View getView() {
        // Reads the widget's current view on each call, so the result follows any view the widget
        // builds later; it is null before a view exists.
        View view = this.widget.getView();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final ComponentContent getContent() {
        View view = this.widget.getView();
        return new ComponentContent(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isRedDotVisible() {
        return true;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final String getSubBusinessName() {
        // Works in three states: a null card or a null user list gives null, an empty list gives
        // false, and a non-empty list gives true.
        FollowCard card = this.card;
        List<User> multiUserList;
        Boolean hasMultipleUsers;
        if (card != null && (multiUserList = card.multiUserList) != null) {
            hasMultipleUsers = !multiUserList.isEmpty();
        } else {
            hasMultipleUsers = null;
        }
        // The multi-user name is returned only when NullableBooleans.isTrue accepts the flag; null
        // and false both fall through to the single-card name.
        if (NullableBooleans.isTrue(hasMultipleUsers)) {
            return "program_live_multi_following_card";
        }
        return "program_live_following_card";
    }

    @Override
    public final ComponentStateData getStateData() {
        return ComponentStateFactory.create(this);
    }
}
