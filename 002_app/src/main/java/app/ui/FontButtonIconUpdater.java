/*
 * Applies an observed TuxIconParams value unchanged to the second icon view of the font button
 * layout. The view-model argument is ignored.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontButtonIconUpdater extends BaseLambda implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem;

    public FontButtonIconUpdater(CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem) {
        super(2);
        this.buttonLayoutAssem = buttonLayoutAssem;
    }

    @Override
    public final Object invoke(Object bindViewModel, Object it) {
        // The value is cast directly, so a non-TuxIconParams value fails here.
        this.buttonLayoutAssem.applyIcon((LiveIconView) this.buttonLayoutAssem.secondIconView.getValue(), (TuxIconParams) it);
        return Unit.INSTANCE;
    }
}
