/*
 * Adapts a chat message, its OperationState and an optional view to ComponentItem. The business
 * name comes from the state's scene, the title and id from the message id, and focus and the root
 * view from the supplied view. Only member messages with action 46 get a sub-scene.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

import java.util.Map;

/**
 * 操作状态组件
 */
public final class OperationStateItem implements ComponentItem {
    
    public final LiveChatMessage message;
    public final PublicAreaMessageCommon.OperationState state;
    public final View view;
    
    public OperationStateItem(LiveChatMessage message, PublicAreaMessageCommon.OperationState state, View view) {
        this.message = message;
        this.state = state;
        this.view = view;
    }
    
    @Override
    public final String getSubScene() {
        // A MemberMessage whose action equals 46 maps to "new_user_not_follow". Any other action
        // or message type gives null.
        if (message instanceof MemberMessage) {
            var action = ((MemberMessage) message).action;
            if (action == 46) {
                return "new_user_not_follow";
            }
        }
        return null;
    }
    
    @Override
    public final boolean isPersistent() {
        return true;
    }
    
    @Override
    public final ComponentStateData getState() {
        return ComponentStateFactory.create(this);
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    @Override
    public final boolean isRemovable() {
        return true;
    }
    
    @Override
    public final void reset() {
        // No-op
    }
    
    @Override
    public final ToolbarItem getUiSpec() {
        return WaveComponent.INSTANCE;
    }
    
    @Override
    public final boolean isRedDotVisible() {
        return true;
    }
    
    @Override
    public final ComponentContent getContent() {
        // Focus is read from the root view, not from the view itself. With no view, the content
        // reports false.
        var rootView = view != null ? view.getRootView() : null;
        return new ComponentContent(rootView != null ? rootView.hasWindowFocus() : false);
    }
    
    @Override
    public final android.view.View getView() {
        return view != null ? view.getRootView() : null;
    }
    
    @Override
    public final boolean isInteractive() {
        return true;
    }
    
    @Override
    public final long getTimestamp() {
        // Read from the base message on every call with no fallback, so a null baseMessage throws
        // here. The capsule and bottom items instead fall back to the current time at
        // construction.
        return message.baseMessage.createTime;
    }
    
    @Override
    public final boolean isDismissible() {
        return true;
    }
    
    @Override
    public final Boolean getPinned() {
        return null;
    }
    
    @Override
    public final String getTitle() {
        return String.valueOf(message.getMessageId());
    }
    
    @Override
    public final String getBusinessName() {
        return state.scene;
    }
    
    @Override
    public final int getComponentType() {
        getUiSpec();
        return 0;
    }
    
    @Override
    public final Map<String, String> getExtras() {
        return null;
    }
    
    @Override
    public final String getId() {
        // Title and id share the message id, so both return the same string.
        return String.valueOf(message.getMessageId());
    }
}
