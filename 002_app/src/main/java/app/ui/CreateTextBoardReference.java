/*
 * Bound function reference that, when invoked without arguments, asks the captured navigation view
 * model to create a new text board.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateTextBoardReference extends FunctionRefBase implements Function0 {
    public CreateTextBoardReference(DecorationEditNavigationViewModel decorationEditNavigationViewModel) {
        super(0, decorationEditNavigationViewModel, DecorationEditNavigationViewModel.class, "createNewTextBoard", "createNewTextBoard(Lcom/bytedance/android/livesdk/model/BoardItem;Z)V", 0);
    }

    @Override
    public final Object invoke() {
        ((DecorationEditNavigationViewModel) this.receiver).createNewTextBoard(null, false);
        return Unit.INSTANCE;
    }
}
