/*
 * Handles a click on an existing board item: it tags the navigation view model with an edit source
 * chosen from the item's type, then opens that item for editing in the assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickNavigator extends LambdaBase implements Function1 {
    public final DecorationEditAssem assem;

    public BoardItemClickNavigator(DecorationEditAssem decorationEditAssem) {
        super(1);
        this.assem = decorationEditAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        BoardItemClickArgs boardItemClickArgs = (BoardItemClickArgs) obj;
        DecorationEditNavigationViewModel navigationViewModel = this.assem.getNavigationViewModel();
        int i = boardItemClickArgs.item.boardItemType;
        // Type 5 gives existed_text, type 6 gives existed_scenery, and any other type falls back
        // to existed_secondary_board.
        navigationViewModel.setEditSource(i != 5 ? i != 6 ? "existed_secondary_board" : "existed_scenery" : "existed_text");
        // Negative indexes are clamped to 0, so the -1 sent for a click without an index opens at
        // index 0.
        DecorationEditAssem.editBoardItem(this.assem, boardItemClickArgs.item, false, boardItemClickArgs.index < 0 ? 0 : boardItemClickArgs.index, 2);
        return Unit.INSTANCE;
    }
}
