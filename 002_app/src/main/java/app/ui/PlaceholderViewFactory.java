/*
 * Subclasses SlotLayout with a null constructor argument and returns a fresh TipViewImpl per call,
 * built only from the parent's context.
 */
package app.ui;

import android.view.ViewGroup;

// Creates a TipViewImpl in the parent's context.
public final class PlaceholderViewFactory extends SlotLayout {
    public PlaceholderViewFactory() {
        super(null);
    }

    @Override
    public TipView createViewHolder(ViewGroup parent, ClickEvent8 clickEvent, FadeHolder viewHolder) {
        return new TipViewImpl(parent.getContext(), null, 0);
    }
}
