package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Reducer that replaces the incoming StickerSetRefreshState with a new one built from the captured
 * list state. The incoming state is ignored, so whatever it held is dropped.
 */
public final class StateReducer4 extends Lambda implements Function1<StickerSetRefreshState, StickerSetRefreshState> {

    public final ListState3<ListResult4> $listResult;

    public StateReducer4(ListState3<ListResult4> listState3) {
        super(1);
        this.$listResult = listState3;
    }

    @Override
    public final StickerSetRefreshState invoke(StickerSetRefreshState stickerSetRefreshState) {
        ListState3<ListResult4> listState3 = this.$listResult;
        return new StickerSetRefreshState(listState3);
    }
}
