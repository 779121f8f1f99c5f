/*
 * Supplies a child view of the font selection area by looking it up with findViewById on the
 * area's root view on every call; the result is null when no view with that id exists under the
 * root.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontSelectAreaAssem;

import kotlin.jvm.functions.Function0;

public final class FontSelectAreaViewLookup extends LambdaBase implements Function0 {
    public final CustomizedBoardTextFontSelectAreaAssem fontSelectArea;

    public FontSelectAreaViewLookup(CustomizedBoardTextFontSelectAreaAssem cur) {
        super(0);
        this.fontSelectArea = cur;
    }

    @Override
    public final Object invoke() {
        return this.fontSelectArea.getRootView().findViewById(online.lihon.tiktok.R.id.iyb);
    }
}
