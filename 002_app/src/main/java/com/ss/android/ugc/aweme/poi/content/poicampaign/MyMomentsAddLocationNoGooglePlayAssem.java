/*
 * Slot that looks up a title, a subtitle and an action area, styles the two texts and sets them
 * from string resources, then binds a ViewLambda click handler on the action area. Each step runs
 * only if its view was found.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.ViewUtils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import app.listeners.ViewLambda;

public final class MyMomentsAddLocationNoGooglePlayAssem extends UISlotAssem {
    public ConstraintLayout actionLayout;
    public TuxTextView subtitleText;
    public TuxTextView titleText;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.subtitleText = view.findViewById(online.lihon.tiktok.R.id.i1q);
        this.titleText = view.findViewById(online.lihon.tiktok.R.id.i2f);
        this.actionLayout = view.findViewById(online.lihon.tiktok.R.id.i1p);

        TuxTextView tuxTV;

        if (this.titleText != null) {
            tuxTV = this.titleText;
            tuxTV.setTuxFont(51);
        }

        // Unlike the error and no-network slots, the text is set by resource id directly. No
        // context lookup is needed, so the text is never set to null here.
        if (this.titleText != null) {
            tuxTV = this.titleText;
            tuxTV.setText(2131823203);
        }

        if (this.subtitleText != null) {
            tuxTV = this.subtitleText;
            tuxTV.setTuxFont(33);
        }

        if (this.subtitleText != null) {
            tuxTV = this.subtitleText;
            tuxTV.setText(2131823201);
        }

        if (this.actionLayout != null) {
            // The lambda holds this slot and the value 12. Sibling slots pass different values to
            // ViewClickDispatcher instead.
            ViewLambda viewLambda = new ViewLambda(this, 12);
            ViewUtils.bindClickListener(viewLambda, actionLayout);
        }
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3r;
    }
}
