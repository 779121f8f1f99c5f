/*
 * Reloads the fragment's boards when a list state's result is a SuccessResult. The first argument
 * is never read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentEventHandler extends Lambda implements Function2<Object, ListState3, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public FragmentEventHandler(LiveBoardsPageDialogFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(Object filter, ListState3 state) {
        // instanceof is false for null, so a missing result skips the reload instead of throwing;
        // any other result type is ignored.
        if (state.result instanceof SuccessResult) {
            fragment.reloadBoards();
        }
        return Unit.INSTANCE;
    }
}
