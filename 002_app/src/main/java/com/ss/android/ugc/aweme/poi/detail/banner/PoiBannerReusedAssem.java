/*
 * Reusable assem that inflates its own layout and names PoiDetailBannerComponent as the component
 * class to host inside it.
 */
package com.ss.android.ugc.aweme.poi.detail.banner;

import app.ui.ClassifierRef;
import app.ui.ComponentHost;
import app.ui.Reflection;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem;

import online.lihon.tiktok.R;

public final class PoiBannerReusedAssem extends BaseSlashGlueReusedAssem {

    @Override
    public final int getLayoutId() {
        return R.layout.ecz;
    }

    /**
     * The incoming data and host are ignored, and the same class reference is returned on every
     * call, so this slot always hosts one component type.
     */
    @Override
    public final ClassifierRef createComponent(BaseComponentData baseComponentData,
                                               ComponentHost componentHost) {
        return Reflection.kotlinClass(PoiDetailBannerComponent.class);
    }
}
