/*
 * Adapts a follow-guide message, the user-info widget and a view into a ComponentItem. The message
 * supplies the id, the title and the timestamp. The widget supplies the UI spec and the component
 * type. The stored view supplies the root view and the focus state. The timestamp is fixed at
 * construction, so later changes to the message do not move the item. The item is non-exclusive,
 * removable and dismissible, and getStateData passes it to ComponentStateFactory.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.Map;

public final class FollowGuideItem implements ComponentItem {
    public final GuideMessage message;
    /**
     * Typed as ToolbarItem even though the constructor takes a LiveRoomUserInfoWidget, so
     * getComponentType needs no cast.
     */
    public final ToolbarItem widget;
    /**
     * Kept apart from the widget; getView and getContent read this view, not the widget's.
     */
    public final View view;
    public final long timestamp;

    public FollowGuideItem(GuideMessage message, LiveRoomUserInfoWidget widget, View view) {
        this.message = message;
        this.widget = widget;
        this.view = view;
        CommonMessageData baseMessage = message.baseMessage;
        // Falls back to the current time when the message carries no create time
        this.timestamp = baseMessage != null ? baseMessage.createTime : TimeProvider.now();
    }

    @Override
    public final ToolbarItem getUiSpec() {
        return widget;
    }

    @Override
    public final String getId() {
        // Id and title are both the message id as a decimal string, rebuilt on each call; message
        // id 42 gives "42".
        return String.valueOf(FollowGuideItem.this.message.getMessageId());
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final String getTitle() {
        return String.valueOf(FollowGuideItem.this.message.getMessageId());
    }

    @Override
    public final String getBusinessName() {
        return "follow";
    }

    @Override
    public final int getComponentType() {
        return getUiSpec().getComponentType();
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
        View view = this.view;
        // A null view yields null instead of a root view.
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final ComponentContent getContent() {
        View view = this.view;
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
    public final boolean isExclusive() {
        // Non-exclusive, unlike the sub-only preview card item.
        return false;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final String getSubBusinessName() {
        return null;
    }

    @Override
    public final ComponentStateData getStateData() {
        return ComponentStateFactory.create(this);
    }
}
