/*
 * Reused slot for the Lynx section of the POI detail page. It uses the shared slot layout and
 * resolves its content to PoiDetailLynxAssem, ignoring the component data and page host.
 */
package com.ss.android.ugc.aweme.poi.detail.lynx;

import ui.AssemComponent;
import ui.Reflection;
import app.ui.SlashPageHost;

import android.view.View;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem;

import online.lihon.tiktok.R;

public final class PoiLynxReusedAssem extends BaseSlashGlueReusedAssem {
    @Override
    public final int getLayoutId() {
        return R.layout.poi_detail_reused_slot;
    }

    /**
     * This override and the lifecycle overrides below only call the parent, so behaviour matches
     * BaseSlashGlueReusedAssem.
     */
    @Override
    public final void initLayout() {
        super.initLayout();
    }

    @Override
    public final AssemComponent getAssemClass(BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
        return Reflection.create(PoiDetailLynxAssem.class);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
    }
}
