/*
 * Once its view is created, tags the ad label layout under R.id.eup with the AdLabelFlags setting.
 * The trigger puts the same tag on its own view.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.AdLabelFlags;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.BottomLabelUIModelAssem;

import online.lihon.tiktok.R;

public final class AdBottomLabelUIAssem extends BottomLabelUIModelAssem {
    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        getLayout().setTag(R.id.eup,
                Boolean.valueOf(((Boolean) AdLabelFlags.enabledLazy.getValue()).booleanValue()));
    }
}
