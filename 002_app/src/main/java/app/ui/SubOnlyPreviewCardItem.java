/*
 * Wraps a subscription trial live card widget as a ComponentItem, so the card can be handled like
 * other toolbar components. The widget supplies the UI spec, the component type and the view. The
 * constructor fixes the id and the creation time. Most flags are a constant true, and extras,
 * title, pinned and sub-business name are null. getStateData passes the whole item to
 * ComponentStateFactory, so it sees whatever these accessors return.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

import java.util.Map;

public final class SubOnlyPreviewCardItem implements ComponentItem {
    public final SubscriptionTrialLiveCardWidget widget;
    public final long createTime;
    public final String id;

    public SubOnlyPreviewCardItem(SubscriptionTrialLiveCardWidget widget, long createTime, String id) {
        this.widget = widget;
        this.createTime = createTime;
        this.id = id;
    }

    @Override
    public final ToolbarItem getUiSpec() {
        return widget;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getBusinessName() {
        return "sub_only_preview_card";
    }

    @Override
    public final int getComponentType() {
        // getUiSpec is declared as ToolbarItem, so the result is cast back to the widget type; the
        // cast always succeeds because getUiSpec returns the widget field.
        return ((SubscriptionTrialLiveCardWidget) getUiSpec()).getComponentType();
    }

    @Override
    public final boolean isRemovable() {
        return true;
    }

    @Override
    public final long getTimestamp() {
        return this.createTime;
    }

    @Override
    public final Boolean getPinned() {
        return null;
    }

    @Override
    public final View getView() {
        // Returns the root of the widget's view hierarchy, not the widget's own view, and null
        // while the widget has no view.
        View view = this.widget.getView();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final ComponentContent getContent() {
        View view = this.widget.getView();
        // Passes whether the view's window has focus; a widget without a view reports false.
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
        // Unlike the follow guide and follow card items, this item reports itself as exclusive.
        return true;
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
