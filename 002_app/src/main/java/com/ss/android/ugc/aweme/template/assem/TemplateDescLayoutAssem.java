/*
 * Supplies its base linear-layout assem with R.id.fyt as the description view id, returned by
 * getDescId.
 */
package com.ss.android.ugc.aweme.template.assem;

import com.ss.android.ugc.aweme.prefab.LinearLayoutAssem;

import online.lihon.tiktok.R;

public final class TemplateDescLayoutAssem extends LinearLayoutAssem {
    public final int descId = R.id.fyt;

    @Override
    public final int getDescId() {
        return this.descId;
    }
}
