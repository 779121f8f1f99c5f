/*
 * List cell for the banner card that creates a PoiBannerReusedAssem for its content. Its bind
 * override adds nothing beyond the base class behaviour.
 */
package com.ss.android.ugc.aweme.poi.detail.banner;

import app.ui.ListItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

/**
 * POI详情页banner卡片Cell
 */
public final class PoiBannerCell extends AssemPowerCell {

    @Override
    public final void onBindItemView(ListItem listItem) {
        super.onBindItemView(listItem);
    }

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiBannerReusedAssem();
    }
}
