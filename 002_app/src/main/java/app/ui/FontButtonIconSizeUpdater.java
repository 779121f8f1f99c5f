/*
 * Reacts to a state value that holds a pair by rebuilding the second icon of the font button
 * layout. The new icon uses a fixed colour attribute and takes its size from the pair's second
 * element.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class FontButtonIconSizeUpdater extends BaseLambda implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem;

    public FontButtonIconSizeUpdater(CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem) {
        super(2);
        this.buttonLayoutAssem = buttonLayoutAssem;
    }

    @Override
    public final Object invoke(Object bindViewModel, Object it) {
        // Only the second element is read. For example, a pair (x, 24) yields an icon of size 24;
        // a second element that is not a Number fails the cast.
        int size = ((Number) ((Pair) it).getSecond()).intValue();
        // A fresh params object is built on each call, so values from an earlier update are not
        // reused.
        TuxIconParams params = new TuxIconParams();
        params.colorAttr = R.attr.cbc;
        params.size = size;
        this.buttonLayoutAssem.applyIcon((LiveIconView) this.buttonLayoutAssem.secondIconView.getValue(), params);
        return Unit.INSTANCE;
    }
}
