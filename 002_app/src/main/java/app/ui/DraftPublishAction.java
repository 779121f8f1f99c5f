/*
 * Function invoked with a restored edit model that starts the draft publish work: it launches a
 * DraftPublishCoroutine on the app-wide coroutine scope, handing over the model together with the
 * publish state, presenter, draft, activity and publish mode fixed at construction.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Launches the draft publish coroutine for a restored edit model.
 */
public final class DraftPublishAction extends LambdaBase implements Function1<VideoPublishEditModel, Unit> {
    public final DraftPublishState publishState;
    public final DraftPresenter draftPresenter;
    public final AwemeDraft draft;
    public final Activity activity;
    public final int publishMode;

    public DraftPublishAction(DraftPublishState publishState, DraftPresenter draftPresenter, AwemeDraft draft, Activity activity, int publishMode) {
        super(1);
        this.publishState = publishState;
        this.draftPresenter = draftPresenter;
        this.draft = draft;
        this.activity = activity;
        this.publishMode = publishMode;
    }

    @Override
    public Unit invoke(VideoPublishEditModel model) {
        AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
        // The launch returns at once, so invoke yields Unit without waiting for the publish
        // coroutine to finish.
        CoroutineLauncher.launch(scope, LaunchDispatcher.INSTANCE, null, new DraftPublishCoroutine(model, publishState, draftPresenter, draft, activity, publishMode, null), 2);
        return Unit.INSTANCE;
    }
}
