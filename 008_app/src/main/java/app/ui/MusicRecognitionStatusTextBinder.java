/*
 * Keeps the status line of a music-recognition view in step with the recognition status and
 * manages the two coroutine jobs stored on the MusicRecognitionStatusTextAssem. Each call first
 * stops and clears the job of every status other than the new one. It then writes the status
 * string and, for LISTENING or RECOGNIZING, relaunches that status's job in the assem's lifecycle
 * scope from a reset counter. The jobs are built with the assem itself, so the listeningJob,
 * listeningCount, recognizingJob and recognizingCount fields form state shared between this binder
 * and the running jobs.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.assem.MusicRecognitionStatusTextAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public final class MusicRecognitionStatusTextBinder extends Lambda implements Function2<UIAssem, RecognitionStatus, Unit> {
    public final MusicRecognitionStatusTextAssem statusTextAssem;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uiAssem, RecognitionStatus status) {
        // Throws ClassCastException if the UIAssem passed in is not an AssemHost.
        AssemHost assemHost = (AssemHost) uiAssem;
        // Stop the timer of every state that is not the new one
        if (status != RecognitionStatus.LISTENING) {
            MusicRecognitionStatusTextAssem assem = this.statusTextAssem;
            JobSupport listeningJob = assem.listeningJob;
            if (listeningJob != null) {
                listeningJob.LIZ(null);
            }
            // Dropping the reference and restoring listeningCount to 0 means a later LISTENING
            // always starts counting from scratch.
            assem.listeningJob = null;
            assem.listeningCount = 0;
        }
        if (status != RecognitionStatus.RECOGNIZING) {
            MusicRecognitionStatusTextAssem assem = this.statusTextAssem;
            JobSupport recognizingJob = assem.recognizingJob;
            if (recognizingJob != null) {
                recognizingJob.LIZ(null);
            }
            assem.recognizingJob = null;
            // The recognizing counter resets to 3, not 0 like the listening counter, so both
            // counters must keep these exact starting values wherever they are reset.
            assem.recognizingCount = 3;
        }
        switch (status) {
            case LISTENING: {
                TextView listeningView = this.statusTextAssem.statusView;
                if (listeningView != null) {
                    Context context = assemHost.getContext();
                    listeningView.setText(context != null ? context.getString(2131860945) : null);
                }
                // The check above skipped the listening job because the status is LISTENING, so
                // this second reset is what stops a job already running. Entering LISTENING twice
                // therefore restarts the timer instead of leaving two jobs alive.
                MusicRecognitionStatusTextAssem assem = this.statusTextAssem;
                JobSupport listeningJob = assem.listeningJob;
                if (listeningJob != null) {
                    listeningJob.LIZ(null);
                }
                assem.listeningJob = null;
                assem.listeningCount = 0;
                // The job runs in the assem's lifecycleScope, so it is tied to the assem's
                // lifecycle. The new job is stored so that the next status change can stop it.
                assem.listeningJob = CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(assem), null, null, new ListeningTimerJob(assem, null), 3);
                break;
            }
            case RECOGNIZING: {
                TextView recognizingView = this.statusTextAssem.statusView;
                if (recognizingView != null) {
                    Context context = assemHost.getContext();
                    recognizingView.setText(context != null ? context.getString(2131860948) : null);
                }
                MusicRecognitionStatusTextAssem assem = this.statusTextAssem;
                JobSupport recognizingJob = assem.recognizingJob;
                if (recognizingJob != null) {
                    recognizingJob.LIZ(null);
                }
                assem.recognizingJob = null;
                assem.recognizingCount = 3;
                // The same restart pattern as LISTENING: the old job is stopped, recognizingCount
                // returns to 3, and only then is RecognizingTimerJob launched.
                assem.recognizingJob = CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(assem), null, null, new RecognizingTimerJob(assem, null), 3);
                break;
            }
            // For FAILED both checks above were true, so both jobs are already stopped and only
            // the text changes here.
            case FAILED: {
                TextView failedView = this.statusTextAssem.statusView;
                if (failedView != null) {
                    Context context = assemHost.getContext();
                    failedView.setText(context != null ? context.getString(2131860947) : null);
                }
                break;
            }
            // Any other status also stops both jobs through the checks above but leaves the text
            // unchanged.
            default:
                break;
        }
        return Unit.LIZ;
    }

    public MusicRecognitionStatusTextBinder(MusicRecognitionStatusTextAssem musicRecognitionStatusTextAssem) {
        super(2);
        this.statusTextAssem = musicRecognitionStatusTextAssem;
    }
}
