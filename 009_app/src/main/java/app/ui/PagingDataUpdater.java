/*
 * State reducer that puts the captured paging data into a StickerSetDetailState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PagingDataUpdater extends LambdaBase implements Function1<StickerSetDetailState, StickerSetDetailState> {
    public final ListState3<StickerCellItem> pagingData;

    public PagingDataUpdater(ListState3<StickerCellItem> listState3) {
        super(1);
        this.pagingData = listState3;
    }

    @Override
    public final StickerSetDetailState invoke(StickerSetDetailState state) {
        // Null set info with flag 2 keeps the state's existing set info, so only the paging data
        // changes.
        return StickerSetDetailState.copyWith(state, this.pagingData, null, 2);
    }
}
