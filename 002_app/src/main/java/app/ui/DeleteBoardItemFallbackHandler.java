/*
 * Two-argument function reference bound to BoardsDisplayViewModel. It reads an int item type and a
 * BoardLogInfo, wraps the type in an ItemTypeKey and calls onDeleteBoardItem. Items are thus
 * addressed by type, not id, so equal types give equal keys.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteBoardItemFallbackHandler extends FunctionReferenceBase implements Function2 {
    public DeleteBoardItemFallbackHandler(BoardsDisplayViewModel boardsDisplayViewModel) {
        super(2, boardsDisplayViewModel, BoardsDisplayViewModel.class, "onDeleteBoardItemOldId", "onDeleteBoardItemOldId(ILcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/control/base/BoardLogInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        BoardLogInfo boardLogInfo = (BoardLogInfo) obj2;
        BoardsDisplayViewModel boardsDisplayViewModel = (BoardsDisplayViewModel) this.receiver;
        boardsDisplayViewModel.onDeleteBoardItem(new ItemTypeKey(intValue), boardLogInfo);
        return Unit.INSTANCE;
    }
}
