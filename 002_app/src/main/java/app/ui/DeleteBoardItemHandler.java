/*
 * Delete callback bound to BoardsDisplayViewModel, which BulletBoardRendererFactory gives to each
 * renderer it builds. It unboxes the int argument into an ItemTypeKey and passes it, with the
 * BoardLogInfo, to onDeleteBoardItem. A non-Number first argument throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteBoardItemHandler extends FunctionReferenceBase implements Function2 {
    public DeleteBoardItemHandler(BoardsDisplayViewModel boardsDisplayViewModel) {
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
