/*
 * Draft restore listener that splits outcomes between two functions: a restored model is reset and
 * passed to the model callback, and a failure is passed to the error callback as the restore
 * result's string form.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftRestoreDispatcher implements DraftRestoreListener {
    public final Function1<VideoPublishEditModel, Unit> modelCallback;
    public final Function1<String, Unit> errorCallback;

    public DraftRestoreDispatcher(Function1<? super VideoPublishEditModel, Unit> f, Function1<? super String, Unit> f2) {
        this.modelCallback = (Function1<VideoPublishEditModel, Unit>) f;
        this.errorCallback = (Function1<String, Unit>) f2;
    }

    @Override
    public final void onRestoreSuccess(DraftRestoreInfo draftRestoreInfo) {
        BaseShortVideoContext baseShortVideoContext = draftRestoreInfo.model;
        // Unlike the other restore callbacks, a success without a model does nothing here; neither
        // callback runs.
        if (baseShortVideoContext != null) {
            Function1<VideoPublishEditModel, Unit> function1 = this.modelCallback;
            // mDraftToEditFrom is reset to 0 on the model before the callback sees it.
            baseShortVideoContext.mDraftToEditFrom = 0;
            ((Function1) function1).invoke(baseShortVideoContext);
        }
    }

    @Override
    public final void onRestoreFailure(DraftRestoreInfo draftRestoreInfo) {
        // restoreResult must be non-null here, since calling toString() on null throws a
        // NullPointerException.
        this.errorCallback.invoke(draftRestoreInfo.restoreResult.toString());
    }
}
