/*
 * Chooses the icon that matches the color view model's current alignment and stores it in the text
 * style state through a reducer. The icon always uses the same tint attribute.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class AlignmentIconUpdater extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    public AlignmentIconUpdater(FullyCustomizedBoardTextColorViewModel fully) {
        super(1);
        this.model = fully;
    }

    @Override
    public final Object invoke(Object obj) {
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.tintColorAttr = R.attr.cbc;
        // The invoke argument is ignored; the alignment is read from the model's current state.
        switch (((TextStyleState) this.model.getState()).alignment) {
            case 0:
                tuxIconParams.iconRes = R.raw.icon_lines_left_aligned;
                break;
            case 1:
                tuxIconParams.iconRes = R.raw.icon_lines_center_aligned;
                break;
            // Any alignment other than 0 or 1, not just 2, shows the right-aligned icon.
            default:
                tuxIconParams.iconRes = R.raw.icon_lines_right_aligned;
                break;
        }
        this.model.setState(new StyleFontStateUpdater(tuxIconParams));
        return Unit.INSTANCE;
    }
}
