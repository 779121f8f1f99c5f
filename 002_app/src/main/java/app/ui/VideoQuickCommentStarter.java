/*
 * Two-argument callback that takes a VideoQuickCommentAssem and starts its view model's
 * quick-comment sync on a background dispatcher, inside the view model's scope. The second
 * argument is ignored, and Unit is always returned.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoQuickCommentStarter extends LambdaBase implements Function2 {
    public VideoQuickCommentStarter() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object argument) {
        VideoQuickCommentAssem videoQuickCommentAssem = (VideoQuickCommentAssem) receiver;
        // For assems that report shouldSkip, the view-model delegate is never read and nothing is
        // launched.
        if (!videoQuickCommentAssem.shouldSkip()) {
            VideoQuickCommentVM videoQuickCommentVM = (VideoQuickCommentVM) videoQuickCommentAssem.vmDelegate.getValue(videoQuickCommentAssem, VideoQuickCommentAssem.delegatedProperties[0]);
            // Start the sync job only when no earlier one is still running
            if (!videoQuickCommentVM.syncJob.isActive()) {
                // The new job replaces syncJob, which is the job later calls test for activity.
                // syncJob must be non-null before the first call.
                videoQuickCommentVM.syncJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(videoQuickCommentVM), Dispatchers2.BACKGROUND, null, new QuickCommentSyncTask(videoQuickCommentVM, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
