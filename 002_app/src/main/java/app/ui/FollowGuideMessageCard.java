/*
 * Presents a guide message as a floating card hosted by the follow-guide bottom card widget.
 * Creation time and duration are captured once in the constructor. Priority, root view and focus
 * state are read from the widget on each call. The id is the message id as a decimal string, and
 * the business name is always "follow".
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideBottomCardWidget;
import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

public final class FollowGuideMessageCard extends BaseFloatingCard {
    public final FollowGuideBottomCardWidget widget;
    public final GuideMessage message;
    public final long createTime;
    public final long duration;

    public FollowGuideMessageCard(FollowGuideBottomCardWidget widget, GuideMessage message) {
        super();
        this.widget = widget;
        this.message = message;

        CommonMessageData baseMessage = message.baseMessage;
        // If the message carries no base data, the current time is used instead, so createTime is
        // always set.
        this.createTime = baseMessage != null ? baseMessage.createTime : TimeFormatter2.currentTime();
        this.duration = message.duration;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public ToolbarItem getHostWidget() {
        return widget;
    }

    @Override
    public long getPriority() {
        return widget.priority;
    }

    @Override
    public long getDisplayDuration() {
        FollowGuideBottomCardWidget card = widget;
        GuideMessage guideMessage = message;
        card.getClass();
        long duration = guideMessage.duration;
        // Display time has a floor of 5000 ms: a duration of 3000 gives 5000, while 8000 stays
        // 8000. getDuration still returns the raw, unclamped value.
        return duration < 5000L ? 5000L : duration;
    }

    @Override
    public View getRootView() {
        View view = widget.getView();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getBusinessName() {
        return "follow";
    }

    @Override
    public String getId() {
        return String.valueOf(message.getMessageId());
    }

    @Override
    public String getMessageIdString() {
        return String.valueOf(message.getMessageId());
    }

    @Override
    public ComponentContent getWindowFocusState() {
        View view;
        // Focus counts as false when the widget has no view yet.
        return new ComponentContent((view = widget.getView()) != null && view.hasWindowFocus());
    }

    @Override
    public boolean isPersistent() {
        return false;
    }
}
