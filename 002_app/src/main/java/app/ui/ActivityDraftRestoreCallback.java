/*
 * Routes the outcome of a draft restore: a restored edit model goes to the stored callback, while
 * a failure, or a success that carries no model, goes to DraftRestoreErrorHandler together with
 * the activity.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draft restore callback bound to an Activity.
 */
public final class ActivityDraftRestoreCallback implements DraftRestoreListener {
    public final Function1<VideoPublishEditModel, Unit> modelCallback;
    public final Activity activity;

    public ActivityDraftRestoreCallback(Activity activity, Function1 f) {
        this.modelCallback = f;
        this.activity = activity;
    }

    @Override
    public void onRestoreSuccess(DraftRestoreInfo info) {
        VideoPublishEditModel model = info.model;
        // A success without a model is handled exactly like a failure, so the callback only
        // receives a non-null model.
        if (model != null) {
            modelCallback.invoke(model);
        } else {
            Activity activity = this.activity;
            DraftRestoreErrorHandler.handle(info.restoreResult, activity);
        }
    }

    @Override
    public void onRestoreFailure(DraftRestoreInfo info) {
        DraftRestoreErrorHandler.handle(info.restoreResult, activity);
    }
}
