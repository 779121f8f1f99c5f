/*
 * Callback that ignores both arguments and applies the font at a fixed index on the font view
 * model; FontListRenderer passes one per font to the loader, binding each font to its position in
 * the list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontIndexSelector extends LambdaBase implements Function2 {
    public final FullyCustomizedBoardEditFontViewModel model;
    public final int index;

    public FontIndexSelector(FullyCustomizedBoardEditFontViewModel model, int index) {
        super(2);
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        this.model.applyFontAt(this.index);
        return Unit.INSTANCE;
    }
}
