/*
 * Supplier that looks up a view by resource id inside the font button assem's container view on
 * each call, and returns null when no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.jvm.functions.Function0;
import online.lihon.tiktok.R;

public final class FontButtonViewFinder extends LambdaBase implements Function0 {
    public final CustomizedBoardTextFontButtonLayoutAssem assem;

    public FontButtonViewFinder(CustomizedBoardTextFontButtonLayoutAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContainerView().findViewById(R.id.yw_);
    }
}
