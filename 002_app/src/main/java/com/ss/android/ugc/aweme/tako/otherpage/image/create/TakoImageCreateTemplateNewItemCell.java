/*
 * Template cell that passes its TemplateData straight to the base cell's bindTemplate.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import app.ui.TemplateData;

public final class TakoImageCreateTemplateNewItemCell extends TakoTemplateBaseCell {

    @Override
    public void bindTemplateData(TemplateData data) {
        bindTemplate(data);
    }
}
