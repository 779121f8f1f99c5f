/*
 * Advances the text alignment on the color view model by one step and stores the result by passing
 * a reducer to setState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentClickHandler extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    public AlignmentClickHandler(FullyCustomizedBoardTextColorViewModel fully) {
        super(1);
        this.model = fully;
    }

    @Override
    public final Object invoke(Object obj) {
        int alignment = ((TextStyleState) obj).alignment;
        // Cycles 0 -> 1 -> 2 -> 0.
        int nextAlignment = alignment != 0 ? alignment != 1 ? 0 : 2 : 1;
        this.model.setState(new AlignmentStateUpdater(nextAlignment));
        return Unit.INSTANCE;
    }
}
