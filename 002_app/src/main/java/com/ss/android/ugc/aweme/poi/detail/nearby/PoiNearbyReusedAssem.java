/*
 * Reused slot for the nearby section. It inflates the shared POI detail slot layout and resolves
 * its content to PoiDetailNearbyComponent, whatever component data or page host is passed.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby;

import ui.AssemComponent;
import ui.Reflection;
import app.ui.SlashPageHost;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem;

import online.lihon.tiktok.R;

public final class PoiNearbyReusedAssem extends BaseSlashGlueReusedAssem {
    @Override
    public final int getLayoutId() {
        return R.layout.poi_detail_reused_slot;
    }

    @Override
    public final AssemComponent getAssemClass(BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
        return Reflection.create(PoiDetailNearbyComponent.class);
    }
}
