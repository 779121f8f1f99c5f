/*
 * Draft restore listener for a Context: it passes a restored edit model to the EditModelHandler
 * given at construction, and sends failures, or successes lacking a model, to
 * DraftRestoreErrorHandler with that context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draft restore callback bound to a Context, taking an edit model handler.
 */
public final class ContextDraftCallbackB implements DraftRestoreListener {
    public final Function1<VideoPublishEditModel, Unit> modelCallback;
    public final Context context;

    /**
     * The handler is stored as a plain Function1, so only its invoke is used here.
     */
    public ContextDraftCallbackB(Context context, EditModelHandler f) {
        this.modelCallback = f;
        this.context = context;
    }

    @Override
    public void onRestoreSuccess(DraftRestoreInfo info) {
        VideoPublishEditModel model = info.model;
        // A null model is not forwarded; it takes the same error path as onRestoreFailure.
        if (model != null) {
            modelCallback.invoke(model);
        } else {
            Context context = this.context;
            DraftRestoreErrorHandler.handle(info.restoreResult, context);
        }
    }

    @Override
    public void onRestoreFailure(DraftRestoreInfo info) {
        DraftRestoreErrorHandler.handle(info.restoreResult, context);
    }
}
