/*
 * UI slot that, once its view exists, fills a single title with a string resource and gives it a
 * fixed font. It has no click handling.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.tux.input.TuxTextView;

public final class MyMomentsAddLocationActivityEndsAssem extends UISlotAssem {
    public TuxTextView titleText;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.titleText = view.findViewById(online.lihon.tiktok.R.id.i2f);
        // The string is loaded through getContext_2(). When that returns null, the title is set to
        // null text instead of failing.
        String str = null;
        Context context;
        if (this.titleText != null) {
            context = getContext_2();
            if (context != null) {
                str = context.getString(2131823216);
            }
            titleText.setText(str);
        }
        TuxTextView tuxTV = this.titleText;
        if (tuxTV != null) {
            tuxTV.setTuxFont(51);
        }
    }

    /**
     * Returns this slot's layout resource. If the layout lacks the title id, the null checks in
     * onViewCreated skip both the text and the font.
     */
    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.e3m;
    }
}
