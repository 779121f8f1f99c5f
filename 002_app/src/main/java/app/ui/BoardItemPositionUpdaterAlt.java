/*
 * Two-argument callback that casts its arguments to a BoardItem and a PreRenderResult, reports
 * them to the presenter through reportPreRenderResult and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardItemPositionUpdaterAlt extends _02pH implements Function2 {
    public final BoardsDisplayView presenter;

    public BoardItemPositionUpdaterAlt(BoardsDisplayView boardsDisplayView) {
        super(2);
        this.presenter = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object boardItem, Object preRenderResult) {
        BoardItem item = (BoardItem) boardItem;
        PreRenderResult result = (PreRenderResult) preRenderResult;
        // Arguments must arrive in item, result order; swapped arguments fail the casts above
        // before anything is reported.
        this.presenter.reportPreRenderResult(item, result);
        return Unit.INSTANCE;
    }
}
