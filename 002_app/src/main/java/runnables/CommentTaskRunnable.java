/*
 * Two unrelated deferred callbacks share one Runnable class by packing four untyped references and
 * an integer selector into it. run() reads taskType to pick the handler, and each handler casts
 * the four fields to the types it needs, so whoever constructs the task must put matching objects
 * in matching slots. Each handler wraps its work in trace begin/end calls and swallows a throwable
 * only when ExceptionFilter reports it as handled.
 */
package runnables;

import app.ui.TraceLogger;
import app.ui.HostActivity;
import app.ui.ExceptionFilter;
import app.ui.IncentiveFypMethod;
import app.ui.LoadingDialog3;
import app.ui.TranslationSlot;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCommentTextAssem;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommentTaskRunnable implements Runnable {
    /**
     * Selects the handler in run(): 0 runs the timeout path, 1 the translation swap, and any other
     * value makes run() do nothing.
     */
    public final int taskType;
    /**
     * These four slots change meaning with taskType: for type 0 they hold the method, activity,
     * dialog and an AtomicBoolean; for type 1 they hold the assem, comment, bitmap and
     * TranslationSlot.
     */
    public Object owner;
    public Object comment;
    public Object bitmap;
    public Object slot;

    public CommentTaskRunnable(Object owner, Object comment, Object bitmap, Object slot, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.comment = comment;
        this.bitmap = bitmap;
        this.slot = slot;
    }

    public static final void runTimeoutRunnable(CommentTaskRunnable commentTaskRunnable) {
        TraceLogger.begin("IncentiveAddVideoToFypMethod@3eff.handle$1$timeoutRunnable$1");
        try {
            IncentiveFypMethod method = (IncentiveFypMethod) commentTaskRunnable.owner;
            HostActivity activity = (HostActivity) commentTaskRunnable.comment;
            LoadingDialog3 dialog = (LoadingDialog3) commentTaskRunnable.bitmap;
            // The AtomicBoolean is handed to handleTimeout as is, so the flag stays shared with
            // whoever built this task.
            AtomicBoolean handled = (AtomicBoolean) commentTaskRunnable.slot;
            int tag = IncentiveFypMethod.instanceTag;
            method.handleTimeout(activity, dialog, handled, null, false);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        // Reached only when the body finished or its throwable was filtered as handled; a rethrown
        // throwable skips this end call.
        TraceLogger.end("IncentiveAddVideoToFypMethod@3eff.handle$1$timeoutRunnable$1");
    }

    public static final void runSwapTranslation(CommentTaskRunnable commentTaskRunnable) {
        TraceLogger.begin("CommentInnerCommentTextAssem$TranslationSlot@943f.1$swap$1");
        try {
            ((CommentInnerCommentTextAssem) commentTaskRunnable.owner).applyTranslation((Comment) commentTaskRunnable.comment, (Bitmap) commentTaskRunnable.bitmap, ((TranslationSlot) commentTaskRunnable.slot).content, ((TranslationSlot) commentTaskRunnable.slot).state, ((TranslationSlot) commentTaskRunnable.slot).extra);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentInnerCommentTextAssem$TranslationSlot@943f.1$swap$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        if (type == 0) {
            runTimeoutRunnable(this);
        } else {
            if (type != 1) {
                return;
            }
            runSwapTranslation(this);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the identity string with the task type, for example
        // 1_runnables.CommentTaskRunnable@1a2b, so a queued task shows in logs which handler it
        // will run.
        return this.taskType + "_" + super.toString();
    }
}
