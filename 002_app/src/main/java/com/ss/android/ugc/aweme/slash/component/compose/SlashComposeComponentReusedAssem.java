/*
 * Reused slot assem that hosts SlashComposeComponent in its own slot layout.
 */
package com.ss.android.ugc.aweme.slash.component.compose;

import app.ui.AssemClass;
import app.ui.Reflection;
import app.ui.SlashPageHost;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem;

import online.lihon.tiktok.R;

public final class SlashComposeComponentReusedAssem extends BaseSlashGlueReusedAssem {
    @Override
    public final AssemClass createCell(BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
        // Both arguments are ignored, so every slot gets the same component class.
        return Reflection.forClass(SlashComposeComponent.class);
    }

    @Override
    public final int getSlotLayoutId() {
        return R.layout.ff0;
    }
}
