/*
 * Four-argument function reference bound to BoardsDisplayViewModel. It unpacks a boolean flag, an
 * int item type, a BoardItemPosition and a BoardLogInfo, converts the type to an ItemTypeKey and
 * forwards all four to onMoveBoardItem. Arguments must arrive in that order; a wrong type in any
 * slot throws ClassCastException before the view model is reached.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.BoardItemPosition;

import kotlin.Unit;

public final class MoveBoardItemFallbackHandler extends FunctionReferenceBase implements Combiner3 {
    public MoveBoardItemFallbackHandler(BoardsDisplayViewModel boardsDisplayViewModel) {
        super(4, boardsDisplayViewModel, BoardsDisplayViewModel.class, "onMoveBoardItemOldId", "onMoveBoardItemOldId(ZILcom/bytedance/android/livesdk/model/BoardItemPosition;Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/control/base/BoardLogInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        BoardItemPosition boardItemPosition = (BoardItemPosition) obj3;
        BoardLogInfo boardLogInfo = (BoardLogInfo) obj4;
        BoardsDisplayViewModel boardsDisplayViewModel = (BoardsDisplayViewModel) this.receiver;
        boardsDisplayViewModel.onMoveBoardItem(booleanValue, new ItemTypeKey(intValue), boardItemPosition, boardLogInfo);
        return Unit.INSTANCE;
    }
}
