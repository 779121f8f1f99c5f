/*
 * Adapts a BottomMessage to ComponentItem with no view attached. Content, view, sub-scene, extras
 * and pinned are always null, and the item is neither persistent, removable nor interactive. Title
 * and id both use the message id, and the business name is bizType converted to a string.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.BottomMessage;

import java.util.Map;

/**
 * 底部消息组件
 */
public final class BottomMessageItem implements ComponentItem {
    
    public final BottomMessage message;
    public final long timestamp;
    
    public BottomMessageItem(BottomMessage message) {
        this.message = message;
        var baseMessage = message.baseMessage;
        // The timestamp is taken once here: createTime from the base message if present, otherwise
        // the current time from TimeFormatter2.
        this.timestamp = baseMessage != null ? baseMessage.createTime : TimeFormatter2.now();
    }
    
    @Override
    public final String getSubScene() {
        return null;
    }
    
    @Override
    public final boolean isPersistent() {
        // Not persistent and not removable, unlike the capsule and operation-state items.
        return false;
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
        return false;
    }
    
    @Override
    public final void reset() {
        // No-op
    }
    
    @Override
    public final ToolbarItem getUiSpec() {
        return BottomMessageUiSpec.INSTANCE;
    }
    
    @Override
    public final boolean isRedDotVisible() {
        return true;
    }
    
    @Override
    public final ComponentContent getContent() {
        // Returns null rather than a content object with focus false, so callers get null here,
        // unlike CapsuleMessageItem, which always returns a content object.
        return null;
    }
    
    @Override
    public final android.view.View getView() {
        return null;
    }
    
    @Override
    public final boolean isInteractive() {
        return false;
    }
    
    @Override
    public final long getTimestamp() {
        return timestamp;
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
        return String.valueOf(message.bizType);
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
        // Same value as getTitle, so the id and the title always match for this item.
        return String.valueOf(message.getMessageId());
    }
}
