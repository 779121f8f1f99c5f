/*
 * Coroutine body that takes the file path from a Uri and copies that file next to itself under a
 * new name made from the current time in milliseconds and ".png". It then publishes the copy's
 * file Uri to the view model's featureEnabledCache. invoke builds a fresh copy through create and
 * runs invokeSuspend on it with Unit; the coroutine always returns Unit.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel$setImageData$1", f = "EffectDraftSubmissionModule.kt", l = {}, m = "invokeSuspend")
public final class EffectDraftImageCoroutine extends SuspendLambda implements Function2 {
    public final EffectDraftSubmissionListViewModel model;
    public final Uri this_setImageData;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectDraftSubmissionListViewModel@533.setImageData$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // getPath can return null, for example for an opaque Uri; in that case nothing is copied
        // or published.
        String path = this.this_setImageData.getPath();
        if (path != null) {
            EffectDraftSubmissionListViewModel effectDraftSubmissionListViewModel = this.model;
            File file = new LocalFile(path);
            // The source must exist and have a parent directory, because the copy is placed in
            // that same directory.
            if (file.exists() && file.getParent() != null) {
                String parent = file.getParent();
                if (parent != null) {
                    // For a source in /drafts, the target becomes "/drafts/<millis>.png", whatever
                    // the source's own extension.
                    String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(parent).append('/').append(System.currentTimeMillis()).append(".png"));
                    CoverSaver.copy(path, build);
                    // The value is set only after CoverSaver.copy returns, and it points to the
                    // copy rather than the source.
                    effectDraftSubmissionListViewModel.featureEnabledCache.setValue(Uri.fromFile(new LocalFile(build)));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectDraftSubmissionListViewModel@533.setImageData$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EffectDraftImageCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    // The Uri is the one whose path is copied, and the view model receives the result.
    public EffectDraftImageCoroutine(Uri uri, EffectDraftSubmissionListViewModel effectDraftSubmissionListViewModel, Continuation<? super EffectDraftImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this_setImageData = uri;
        this.model = effectDraftSubmissionListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new EffectDraftImageCoroutine(this.this_setImageData, this.model, (Continuation) continuation));
    }
}
