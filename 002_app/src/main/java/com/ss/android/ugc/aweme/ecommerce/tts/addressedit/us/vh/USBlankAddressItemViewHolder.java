/*
 * View holder for a blank spacer row in the address edit list whose only job is to size its
 * content view. On bind it finds and caches the content view, then sets that view's height from
 * the bound InputItemState. When the state gives no value, the height falls back to 48 dp.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh;

import app.ui.DensityUtils2;
import app.ui.InputItemState;
import app.ui.ViewInflater4;
import common.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import online.lihon.tiktok.R;

public final class USBlankAddressItemViewHolder extends ECJediViewHolder {

    /**
     * Looked up on the first bind and reused for later binds of this holder.
     */
    public View contentView;

    public USBlankAddressItemViewHolder(ViewGroup parent) {
        super(ViewInflater4.inflate(parent.getContext(), R.layout.aiw, parent));
    }

    @Override
    public final void onBind(Object data) {
        // The adapter must bind an InputItemState here; any other type throws ClassCastException.
        InputItemState state = (InputItemState) data;

        if (contentView == null) {
            View itemView = getContainerView();
            contentView =
                    itemView != null ? itemView.findViewById(R.id.ain) : null;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // A non-null sortOrder is used directly as the height, so 120 gives a height of 120; null
        // gives DensityUtils2.dpToPx(48).
        params.height = state.sortOrder != null ? state.sortOrder :
                DensityUtils2.dpToPx(48);
        if (contentView == null) {
            View itemView = getContainerView();
            contentView =
                    itemView != null ? itemView.findViewById(R.id.ain) : null;
        }
        // Passing the params back applies the changed height to the view.
        ViewUtils.setLayoutParams(contentView, params);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

}
