/*
 * Receives a factory rather than finished params. It invokes the Function0 to build the
 * TuxIconParams and applies them to the first icon view of the font button layout, calling the
 * factory again on every notification.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontButtonIconStyleUpdater extends BaseLambda implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem;

    public FontButtonIconStyleUpdater(CustomizedBoardTextFontButtonLayoutAssem buttonLayoutAssem) {
        super(2);
        this.buttonLayoutAssem = buttonLayoutAssem;
    }

    @Override
    public final Object invoke(Object bindViewModel, Object builder) {
        // The factory runs before the icon view is read, and its result must be a TuxIconParams or
        // the cast fails.
        TuxIconParams params = (TuxIconParams) ((Function0) builder).invoke();
        this.buttonLayoutAssem.applyIcon((LiveIconView) this.buttonLayoutAssem.firstIconView.getValue(), params);
        return Unit.INSTANCE;
    }
}
