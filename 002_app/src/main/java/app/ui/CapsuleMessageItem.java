/*
 * Adapts a CapsuleMessage and an optional view to the ComponentItem interface. Most flags are
 * fixed to true, the title comes from the message id, and focus and the root view come from the
 * view when one is given. getExtras builds a new map on each call from the moderator flags, the
 * description pattern, and any extra providers registered for the message's capsule type.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 胶囊消息 UI 组件（实现「胶囊」组件展示）
 */
public final class CapsuleMessageItem implements ComponentItem {
    
    public final CapsuleMessage message;
    public final View view;
    /**
     * Fixed at construction as the base message's createTime, or TimeFormatter2.now() when there
     * is no base message. Later calls return this same value.
     */
    public final long timestamp;
    
    public CapsuleMessageItem(CapsuleMessage message, View view) {
        this.message = message;
        this.view = view;
        var baseMessage = message.baseMessage;
        this.timestamp = baseMessage != null ? baseMessage.createTime : TimeFormatter2.now();
    }
    
    @Override
    public final String getSubScene() {
        return message.subScene;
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
        return LiveCapsuleComponent.INSTANCE;
    }
    
    @Override
    public final boolean isRedDotVisible() {
        return true;
    }
    
    @Override
    public final ComponentContent getContent() {
        // Without a view, the content reports no focus.
        return new ComponentContent(view != null ? view.hasWindowFocus() : false);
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
        return message.scene;
    }
    
    @Override
    public final int getComponentType() {
        getUiSpec();
        return 0;
    }
    
    @Override
    public final Map<String, String> getExtras() {
        // A LinkedHashMap keeps keys in insertion order: moderator flags first, then content, then
        // whatever the providers add.
        var extras = new LinkedHashMap<String, String>();
        var bizParams = message.bizParams;
        
        if (bizParams != null) {
            var moderatorGuideInfo = bizParams.moderatorGuideInfo;
            if (moderatorGuideInfo != null) {
                // Each flag is written as "1" or "0". The three keys appear only when bizParams
                // and moderatorGuideInfo are both present.
                extras.put("is_gifter_moderator", moderatorGuideInfo.isGiftModerator ? "1" : "0");
                extras.put("is_interactive_moderator", moderatorGuideInfo.isInteractiveModerator ? "1" : "0");
                extras.put("is_tool_moderator", moderatorGuideInfo.isToolModerator ? "1" : "0");
            }
        }
        
        var desc = message.desc;
        if (desc != null && desc.defaultPattern != null) {
            extras.put("content", desc.defaultPattern);
        }
        
        // 让按胶囊类型注册的处理器补充额外字段
        var capsuleType = message.capsuleType;
        // Each non-null provider receives the message and this same map, in list order. A null
        // list or a null entry is skipped.
        var filters = ServiceManager.getService(IPublicScreenService.class).getCapsuleExtraProviders(capsuleType);
        if (filters != null) {
            for (var filter : filters) {
                if (filter != null) {
                    filter.apply(message, extras);
                }
            }
        }
        
        return extras;
    }
    
    @Override
    public final String getId() {
        // The id is built from the message's hashCode, unlike getTitle, which uses the message id.
        // Two items wrapping the same message object therefore share an id.
        return String.valueOf(message.hashCode());
    }
}
