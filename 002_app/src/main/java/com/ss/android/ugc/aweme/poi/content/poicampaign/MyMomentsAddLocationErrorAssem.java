/*
 * Error-state slot. After its view is created, it looks up a title, a subtitle and an action area,
 * gives the two texts their fonts and string resources, and binds a click listener on the action
 * area. Each view is handled only if found, so a layout without one of these ids leaves that part
 * untouched.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import app.listeners.ViewClickDispatcher;

public final class MyMomentsAddLocationErrorAssem extends UISlotAssem {
    public ConstraintLayout actionLayout;

    public TuxTextView subtitleText;

    public TuxTextView titleText;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.subtitleText = view.findViewById(online.lihon.tiktok.R.id.i1q);
        this.titleText = view.findViewById(online.lihon.tiktok.R.id.i2f);
        this.actionLayout = view.findViewById(online.lihon.tiktok.R.id.i1p);
        // Shared by the two text lookups and reassigned by each, so getContext_2() is called once
        // per text.
        Context context = null;

        TuxTextView tuxTV;
        if (this.titleText != null) {
            tuxTV = this.titleText;
            tuxTV.setTuxFont(51);
        }
        if (this.titleText != null) {
            TuxTextView tuxTV2 = this.titleText;
            context = getContext_2();
            // Stays null when no context is available, and then the title is set to null.
            String str = null;
            if (context != null) {
                str = context.getString(2131823198);
            }
            tuxTV2.setText(str);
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
                str = context.getString(2131823197);
            }
            tuxTV.setText(str);
        }
        // Bound only when the action layout exists, so a layout without that id has nothing to
        // tap. The dispatcher is given this slot and the value 6.
        if (this.actionLayout != null) {
            ViewClickDispatcher bl = new ViewClickDispatcher(this, 6);
            ViewUtils.bindClickListener(bl, actionLayout);
        }
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3n;
    }
}
