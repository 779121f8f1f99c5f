/*
 * Component item for red-dot entries. Each instance gets a random UUID as its id and keeps the
 * timestamp passed at construction. Its content and view come from providers that may be set
 * later, and each is null while no provider is set. The item reports fixed flags, returns the
 * shared RedDotUiSpec as its spec, and builds its state data through a factory on each call.
 */
package app.ui;

import android.view.View;

import java.util.Map;
import java.util.UUID;

public final class UuidComponentItem implements ComponentItem {
    public boolean shown;
    public final long timestamp;
    /**
     * A new random UUID is made for each instance, so two items never share an id even if the
     * other fields match.
     */
    public final String uuid = UUID.randomUUID().toString();
    public ComponentContentProvider contentProvider;
    public RootViewProvider viewProvider;
    public final RedDotTypes roomManager;

    public UuidComponentItem(RedDotTypes redDotTypes, long j) {
        this.roomManager = redDotTypes;
        this.timestamp = j;
    }

    @Override
    public final Boolean getPinned() {
        return null;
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
    public final boolean isRemovable() {
        return true;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getBusinessName() {
        // The business name is the current id of the red-dot types object passed in, read each
        // time instead of stored.
        return this.roomManager.getCurrentId();
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final String getId() {
        return this.uuid;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final ToolbarItem getUiSpec() {
        return RedDotUiSpec.INSTANCE;
    }

    @Override
    public final int getComponentType() {
        // Returns 2, which matches the component type reported by the RedDotUiSpec this item
        // returns.
        getUiSpec();
        return 2;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final ComponentContent getContent() {
        ComponentContentProvider componentContentProvider = this.contentProvider;
        // The content provider is invoked on each call, so this returns fresh content rather than
        // a cached value.
        return componentContentProvider != null ? (ComponentContent) componentContentProvider.invoke() : null;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final View getView() {
        RootViewProvider rootViewProvider = this.viewProvider;
        // The view is obtained from the view provider on each call in the same way.
        return rootViewProvider != null ? (View) rootViewProvider.invoke() : null;
    }

    @Override
    public final ComponentStateData getState() {
        // A new state object is built from this item on every call.
        return ComponentStateFactory.create(this);
    }
}
