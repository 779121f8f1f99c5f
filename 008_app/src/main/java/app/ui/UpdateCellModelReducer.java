/*
 * Reducer that recomputes the first field of a ViewState by calling
 * NowPostCellViewModel.reduceCellState with the held model, the current state and the held update.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel;

import kotlin.jvm.functions.Function1;

public final class UpdateCellModelReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final NowPostCellViewModel model;
    public final AssemStateUpdate state;

    public UpdateCellModelReducer(NowPostCellViewModel nowPostCellViewModel, AssemStateUpdate assemStateUpdate) {
        super(1);
        this.model = nowPostCellViewModel;
        this.state = assemStateUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewState viewState = (ViewState) obj;
        // The whole current ViewState goes into reduceCellState; mask 2046 leaves only bit 0
        // clear, so the remaining fields carry over unchanged.
        return ViewState.copy$default(viewState, NowPostCellViewModel.reduceCellState(this.model, viewState, this.state, null, 13), null, null, null, null, null, null, null, null, false, 2046);
    }
}
