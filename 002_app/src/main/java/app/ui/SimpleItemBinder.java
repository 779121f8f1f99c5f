/*
 * Builds view holders for simple items around a container callback created from the inflater's
 * context.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SimpleItemBinder extends BaseItemBinder<SimpleItemModel, SimpleItemViewHolder> {
    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, MixController controller) {
        ContainerCallbackImpl<SimpleItemModel> callbackImpl = new ContainerCallbackImpl<>(inflater.getContext(), controller);
        SimpleItemViewHolder holder = new SimpleItemViewHolder(callbackImpl, controller);
        // The holder is built with the callback, so the callback's back reference to the holder
        // can only be set once the holder exists.
        callbackImpl.setVHRef(holder);
        return holder;
    }
}
