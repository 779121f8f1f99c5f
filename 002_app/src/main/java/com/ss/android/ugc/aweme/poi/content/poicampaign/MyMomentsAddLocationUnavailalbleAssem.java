/*
 * Slot that, once its view exists, shows one title set straight from a string resource id and
 * gives it a font. Nothing in it is clickable.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.tux.input.TuxTextView;

public final class MyMomentsAddLocationUnavailalbleAssem extends UISlotAssem {
    public TuxTextView titleText;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        // Only the title id is looked up. If that view is missing, both later steps do nothing.
        this.titleText = view.findViewById(online.lihon.tiktok.R.id.i2f);
        if (this.titleText != null) {
            TuxTextView tuxTV2 = this.titleText;
            tuxTV2.setText(2131823219);
        }
        TuxTextView tuxTV;
        if (this.titleText != null) {
            tuxTV = this.titleText;
            tuxTV.setTuxFont(51);
        }
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3p;
    }
}
