/*
 * Reloads the fragment's boards only when the second argument is the same object as
 * BoardFilter.MULTI_GUEST. Other values, null included, leave the fragment untouched, and the
 * first argument is never read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiGuestHandler extends Lambda implements Function2<Object, Object, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public MultiGuestHandler(LiveBoardsPageDialogFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(Object filter, Object boardFilter) {
        if (boardFilter == BoardFilter.MULTI_GUEST) {
            fragment.reloadBoards();
        }
        return Unit.INSTANCE;
    }
}
