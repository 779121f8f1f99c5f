/*
 * Update listener that fans each callback out to every listener in the held toolbar view's
 * updateListeners list, in list order. The list is read again on every call, so listeners added to
 * the toolbar view later are included.
 */
package app.ui;

import java.util.List;

import app.legacy.StickerConfig2;

import app.toolbar.ToolbarView;

public final class CompositeUpdateListener implements UpdateListener {
    public final ToolbarView listeners;

    public CompositeUpdateListener(ToolbarView listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onStart() {
        for (UpdateListener listener : this.listeners.updateListeners) {
            listener.onStart();
        }
    }

    /**
     * The same two list references go to every listener, so a listener that changes them affects
     * the listeners after it.
     */
    @Override
    public final void onItemsChanged(List<StickerConfig2> oldItems, List<StickerConfig2> newItems) {
        for (UpdateListener listener : this.listeners.updateListeners) {
            listener.onItemsChanged(oldItems, newItems);
        }
    }

    @Override
    public final void onProgress(int progress) {
        for (UpdateListener listener : this.listeners.updateListeners) {
            listener.onProgress(progress);
        }
    }

    /**
     * True only when every listener reports complete; the loop stops at the first listener that
     * does not, and an empty list yields true.
     */
    @Override
    public final boolean isComplete() {
        for (UpdateListener listener : this.listeners.updateListeners) {
            if (!listener.isComplete()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onStop() {
        for (UpdateListener listener : this.listeners.updateListeners) {
            listener.onStop();
        }
    }

    @Override
    public final void onFinish() {
        for (UpdateListener listener : this.listeners.updateListeners) {
            listener.onFinish();
        }
    }
}
