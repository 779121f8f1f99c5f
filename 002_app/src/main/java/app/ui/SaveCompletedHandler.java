/*
 * Handles a failed board item upsert and ignores the error object itself. Inside a trace section,
 * it accumulates edit time and tags the edit version. It then turns loading off and sets a general
 * error toast.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel;

public final class SaveCompletedHandler<T> implements Consumer2 {
    public final CustomizedBoardTitleDoneViewModel model;

    public SaveCompletedHandler(CustomizedBoardTitleDoneViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("CustomizedBoardTitleDoneViewModel@f91.saveCurrentBoardItem$1$4");
        BoardPerfTracker.accumulateEditTime();
        BoardPerfTracker.setEditVersion("upsert_item");

        // Loading is cleared before the error toast is set, which undoes the loading state
        // SaveBoardItemAction turned on before the request.
        model.setState(new SetLoadingStateReducer(false));
        model.setState(new ShowGeneralErrorReducer());
        TraceLogger.end("CustomizedBoardTitleDoneViewModel@f91.saveCurrentBoardItem$1$4");
    }
}
