/*
 * A factory that answers every request with a holder around a new, empty View.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class EmptyViewHolderFactory implements ViewHolderFactory {
    @Override
    public SearchCsiBannerViewHolder createViewHolder(ViewGroup viewGroup, ViewHolderContext viewHolderContext) {
        // The view uses the parent's context but is not added to the parent, and viewHolderContext
        // is ignored.
        View view = new View(viewGroup.getContext());
        return new EmptyViewHolder(view);
    }
}
