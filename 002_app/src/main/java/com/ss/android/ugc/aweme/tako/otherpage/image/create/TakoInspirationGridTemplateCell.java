/*
 * Grid version of the template cell: it binds through the base bindTemplate like the other
 * template cells but inflates its own grid layout.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import app.ui.TemplateData;

import online.lihon.tiktok.R;

public final class TakoInspirationGridTemplateCell extends TakoTemplateBaseCell {
    @Override
    public void bindTemplateData(TemplateData data) {
        this.bindTemplate(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fu6;
    }
}
