/*
 * Shows a text-only hint row on top of BaseViewHolder, whose onBind already receives a typed
 * InputItemState, so no cast is needed.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh;

import app.ui.InputItemState;
import app.ui.ViewInflater4;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.BaseViewHolder;

import online.lihon.tiktok.R;

public final class USHintTextOnlyViewHolder extends BaseViewHolder {
    public USHintTextOnlyViewHolder(ViewGroup parent) {
        super(ViewInflater4.inflate(parent.getContext(), R.layout.aj2, parent));
    }

    @Override
    public final void onBind(InputItemState data) {
        // The base bind runs first, and only then is the title written into the row.
        super.onBind(data);
        // Looked up on each bind; a missing text view means the title is simply not shown.
        TextView textView = itemView.findViewById(R.id.aiw);
        if (textView != null) {
            textView.setText(data.dto.title);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
