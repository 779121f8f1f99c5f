/*
 * Passes an observed TuxIconParams value straight to the first icon view of the font button
 * layout. The first argument, the bound view model, is ignored.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontButtonIconStyleApplier extends BaseLambda implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem;

    public FontButtonIconStyleApplier(CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem) {
        super(2);
        this.buttonLayoutAssem = buttonLayoutAssem;
    }

    @Override
    public final Object invoke(Object bindViewModel, Object it) {
        // The incoming value must already be a TuxIconParams; any other type fails the cast before
        // applyIcon runs.
        this.buttonLayoutAssem.applyIcon((LiveIconView) this.buttonLayoutAssem.firstIconView.getValue(), (TuxIconParams) it);
        return Unit.INSTANCE;
    }
}
