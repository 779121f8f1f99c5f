/*
 * No-network slot with the same three views as the error slot. It sets the title text before its
 * font, styles and fills the subtitle, and binds a ViewClickDispatcher on the action area. Every
 * step skips a view the layout does not contain.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import app.listeners.ViewClickDispatcher;

public final class MyMomentsAddLocationNoNetworkAssem extends UISlotAssem {
    public ConstraintLayout actionLayout;

    public TuxTextView subtitleText;

    public TuxTextView titleText;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.subtitleText = view.findViewById(online.lihon.tiktok.R.id.i1q);
        this.titleText = view.findViewById(online.lihon.tiktok.R.id.i2f);
        this.actionLayout = view.findViewById(online.lihon.tiktok.R.id.i1p);
        Context context = null;


        if (this.titleText != null) {
            TuxTextView tuxTV2 = this.titleText;
            context = getContext_2();
            // Null when getContext_2() returns null, and then the title is set to null.
            String str = null;
            if (context != null) {
                str = context.getString(2131823202);
            }
            tuxTV2.setText(str);
        }
        TuxTextView tuxTV;
        if (this.titleText != null) {
            tuxTV = this.titleText;
            tuxTV.setTuxFont(51);
        }
        if (this.subtitleText != null) {
            tuxTV = this.subtitleText;
            tuxTV.setTuxFont(33);
        }
        if (this.subtitleText != null) {
            tuxTV = this.subtitleText;
            context = getContext_2();
            String str = null;
            if (context != null) {
                // This is the same string resource as the error slot's subtitle, so the two
                // screens differ only in their title text.
                str = context.getString(2131823197);
            }
            tuxTV.setText(str);
        }
        if (this.actionLayout != null) {
            // Built with the value 7, where the error slot passes 6, so the two slots hand the
            // dispatcher different values.
            ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(this, 7);
            ViewUtils.bindClickListener(viewClickDispatcher, actionLayout);
        }
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3s;
    }
}
