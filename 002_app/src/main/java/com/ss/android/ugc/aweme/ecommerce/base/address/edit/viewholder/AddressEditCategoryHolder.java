/*
 * View holder for a category row on the address edit screen. It inflates its row layout once in
 * the constructor. On each bind it hides one child view, shows another, puts the bound item's
 * title into a text view inside the shown child, and marks that text view as selected.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder;

import X.InputItemState;
import X.ViewInflater4;
import X.ViewUtils;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import online.lihon.tiktok.R;

import u4.AppConfig;

public final class AddressEditCategoryHolder extends ECJediViewHolder {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    public AddressEditCategoryHolder(ViewGroup viewGroup) {
        super(ViewInflater4.inflate(viewGroup.getContext(), R.layout.aj4, viewGroup));
    }

    @Override
    public final void onBind(Object obj) {
        // The bound object must be an InputItemState, or the cast throws ClassCastException; 8
        // below is View.GONE and 0 is View.VISIBLE.
        InputItemState inputItemState = (InputItemState) obj;
        ViewUtils.setVisibility(8, this.itemView.findViewById(R.id.qbc));
        ViewUtils.setVisibility(0, this.itemView.findViewById(R.id.pxk));
        ((TextView) this.itemView.findViewById(R.id.pxk).findViewById(R.id.dqb)).setText(inputItemState.dto.title);
        AppConfig.setSelected(this.itemView.findViewById(R.id.pxk).findViewById(R.id.dqb), true);
    }
}
