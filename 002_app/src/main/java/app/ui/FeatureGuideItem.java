/*
 * Adapts a feature-guide message and an optional view to the component-item interface. Identity,
 * type, time and business name are read from the message, while focus state and the root view come
 * from the view. The six boolean flags are fixed to true, extras are empty and pinning is null, so
 * instances differ only in their message and view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.FeatureGuideMessage;

import java.util.Map;

public final class FeatureGuideItem implements ComponentItem {

    public final FeatureGuideMessage message;

    public final View view;

    @Override
    public final String getId() {
        // Id and title are both the message id as text, e.g. message id 42 gives "42" for each.
        return String.valueOf(message.getMessageId());
    }

    @Override
    public final String getTitle() {
        return String.valueOf(message.getMessageId());
    }

    @Override
    public final String getType() {
        return message.featureGuideTypeStr;
    }

    @Override
    public final long getTimestamp() {
        return message.baseMessage.createTime;
    }

    @Override
    public final Map<String, String> getExtras() {
        return MapUtils2.emptyMap();
    }

    @Override
    public final String getBusinessName() {
        // Business name is the numeric guide type as text, while getType returns the string type
        // stored on the message.
        return String.valueOf(message.featureGuideType);
    }

    @Override
    public final ComponentContent getContent() {
        // A null view reports no window focus.
        return new ComponentContent(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final int getComponentType() {
        getUiSpec();
        // Always 18, whatever getUiSpec returns.
        return 18;
    }

    @Override
    public final Boolean getPinned() {
        return null;
    }

    @Override
    public final void reset() {}

    @Override
    public final ToolbarItem getUiSpec() {
        return FeatureGuideComponent.INSTANCE;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isRemovable() {
        return true;
    }

    @Override
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final ComponentStateData getState() {
        // A new state is built from this item on each call.
        return ComponentStateFactory.create(this);
    }
    
    @Override
    public final boolean isRedDotVisible() {
        return true;
    }
    
    @Override
    public final View getView() {
        // Returns the root of the view's hierarchy rather than the view itself, or null when no
        // view was given.
        if (view != null)
            return view.getRootView();
        else
            return null;
    }

    public FeatureGuideItem(FeatureGuideMessage message, View view) {
        this.message = message;
        this.view = view;
    }
}
