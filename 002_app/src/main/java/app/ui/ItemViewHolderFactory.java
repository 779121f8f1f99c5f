/*
 * Declares how a view holder for a DetailRequest subtype is created from an inflater, a parent and
 * a controller.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ItemViewHolderFactory<D extends DetailRequest> {
    BaseViewHolder<D> createViewHolder(LayoutInflater inflater, ViewGroup parent, MixController controller);
}
