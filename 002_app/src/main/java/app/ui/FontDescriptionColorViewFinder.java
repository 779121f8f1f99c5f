/*
 * Looks up the view with id g0p inside the colour assem's container view each time it is invoked.
 * The result is null if the container has no such child.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontDescriptionColorAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class FontDescriptionColorViewFinder extends BaseLambda implements Function0 {
    public final CustomizedBoardTextFontDescriptionColorAssem colorAssem;

    public FontDescriptionColorViewFinder(CustomizedBoardTextFontDescriptionColorAssem colorAssem) {
        super(0);
        this.colorAssem = colorAssem;
    }

    @Override
    public final Object invoke() {
        return this.colorAssem.getContainerView().findViewById(R.id.g0p);
    }
}
