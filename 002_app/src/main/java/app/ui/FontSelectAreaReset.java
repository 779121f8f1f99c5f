/*
 * Resets the font selection to the first font and then reports the click: applyFontAt(0) is called
 * first, then withState is given a FontClickTracker for the same view model. The argument passed
 * to invoke is ignored, and the view model is fetched again for the second step, so each step uses
 * whatever getViewModel returns at that moment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontSelectAreaAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSelectAreaReset extends LambdaBase implements Function1 {
    public final CustomizedBoardTextFontSelectAreaAssem fontSelectArea;

    public FontSelectAreaReset(CustomizedBoardTextFontSelectAreaAssem cur) {
        super(1);
        this.fontSelectArea = cur;
    }

    @Override
    public final Object invoke(Object arg1) {
        this.fontSelectArea.getViewModel().applyFontAt(0);
        FullyCustomizedBoardEditFontViewModel viewModel = this.fontSelectArea.getViewModel();
        viewModel.withState(new FontClickTracker(viewModel));
        return Unit.INSTANCE;
    }
}
