/*
 * Shows a hint row: it inflates its layout and, on each bind, puts the bound InputItemState's
 * title into the text view it finds by id.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh;

import app.ui.InputItemState;
import app.ui.ViewInflater4;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import online.lihon.tiktok.R;

public final class USHintViewHolder extends ECJediViewHolder {

    public USHintViewHolder(ViewGroup parent) {
        super(ViewInflater4.inflate(parent.getContext(), R.layout.aj0, parent));
    }

    @Override
    public final void onBind(Object data) {
        // Binding anything other than an InputItemState throws ClassCastException.
        InputItemState state = (InputItemState) data;
        // The view is searched on every bind; if it is absent the title write is skipped.
        TextView textView = itemView.findViewById(R.id.aiw);
        if (textView != null) {
            textView.setText(state.dto.title);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

}
