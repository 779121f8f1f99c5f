/*
 * Applies a downloaded reuse-music file to an auto-cut template, and taskId chooses which
 * presenter type receives it. Both paths write the local path onto the AVMusic and onto the
 * AutoCutTask2. They then reapply that task, passing false and true, only when the presenter's
 * current template matches it. A non-ignorable throwable propagates and skips the trace end.
 */
package Y;

import X.AutoCutSelectionDelegate;
import X.AutoCutTask2;
import X.EditAutoCutComponent;
import X.ExceptionFilter;
import X.TraceLogger;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public class ReuseMusicRunnable implements Runnable {
    /**
     * Task 0 targets an EditAutoCutComponent and task 1 an AutoCutSelectionDelegate; other ids do
     * nothing.
     */
    public final int taskId;
    /**
     * music is an AVMusic and clip an AutoCutTask2 in both tasks; presenter's type depends on
     * taskId.
     */
    public Object music;
    public String path;
    public Object clip;
    public Object presenter;

    public ReuseMusicRunnable(Object music, String path, Object clip, Object presenter, int taskId) {
        this.taskId = taskId;
        this.music = music;
        this.path = path;
        this.clip = clip;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                applyMusicInEditComponent(this);
                return;
            case 1:
                applyMusicInDelegate(this);
                return;
        }
    }

    public static final void applyMusicInDelegate(ReuseMusicRunnable runnable) {
        TraceLogger.begin("AutoCutApplyDelegate@3aed.ensureReuseMusicDownloadedThenApply$1$1$onSuccess$1");
        try {
            // The chained assignment sets the music's path first and then hands the same string to
            // the clip, so both hold one value.
            String reuseMusicPath = ((AVMusic) runnable.music).path = runnable.path;
            ((AutoCutTask2) runnable.clip).path = reuseMusicPath;
            AutoCutTask2 currentAutoCutParams = ((AutoCutSelectionDelegate) runnable.presenter).getCurrentAutoCutParams();
            // With no current params, or when the current template differs from clip, the paths
            // are still updated but nothing is reapplied.
            if (currentAutoCutParams != null && ((AutoCutSelectionDelegate) runnable.presenter).isSameTemplate(currentAutoCutParams, (AutoCutTask2) runnable.clip)) {
                ((AutoCutSelectionDelegate) runnable.presenter).applyTemplateData((AutoCutTask2) runnable.clip, false, true);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AutoCutApplyDelegate@3aed.ensureReuseMusicDownloadedThenApply$1$1$onSuccess$1");
    }

    public static final void applyMusicInEditComponent(ReuseMusicRunnable runnable) {
        TraceLogger.begin("EditAutoCutComponent@9215.ensureReuseMusicDownloadedThenApply$1$onSuccess$1");
        try {
            String reuseMusicPath = ((AVMusic) runnable.music).path = runnable.path;
            ((AutoCutTask2) runnable.clip).path = reuseMusicPath;
            // The applied data is read straight from the component's field; null skips the
            // reapply, just as in the delegate path.
            AutoCutTask2 autoCutTask2 = ((EditAutoCutComponent) runnable.presenter).appliedData;
            if (autoCutTask2 != null && ((EditAutoCutComponent) runnable.presenter).isSameTemplate(autoCutTask2, (AutoCutTask2) runnable.clip)) {
                // The static helper takes the component explicitly, with the same false and true
                // flags as the delegate path.
                EditAutoCutComponent.applyAutoCutData((EditAutoCutComponent) runnable.presenter, (AutoCutTask2) runnable.clip, false, true);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditAutoCutComponent@9215.ensureReuseMusicDownloadedThenApply$1$onSuccess$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
