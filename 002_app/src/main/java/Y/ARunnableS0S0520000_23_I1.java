/*
 * Continues a publish flow once stickers are compiled. It records the PerfTracer step
 * "compile_sticker_done" and refreshes the preview once if a BooleanRef asks for it. It then
 * either runs a callback as soon as the current publish task is ready, or starts cover extraction
 * with a follow-up runnable. publishSocialCover works on a CoverEditContext (id 0) and
 * publishEditCover on an EditRootScene (id 1). The two bodies match except for the scene type and
 * the ids given to the callable, the callback wrapper and the follow-up runnable.
 */
package Y;

import app.BooleanRef;
import app.ui.CoverEditContext;
import app.ui.EditRootScene;
import app.ExceptionFilter;
import app.PerfTracer;
import app.ui.PublishMode2;
import app.ui.RunnableCallback;
import app.ui.ServiceLocator5;
import app.ui.TaskExecutor;
import app.TraceLogger;

import dvi.PublishTask;

import app.config2.FeatureFlag;

public class ARunnableS0S0520000_23_I1 implements Runnable {
    public final int $id;
    /**
     * A BooleanRef rather than a plain boolean. Clearing its element after a refresh is visible to
     * any other holder of the same reference, so a later run sharing it skips the refresh.
     */
    public Object needsRefresh;
    public Object scene;
    public Object callback;
    /**
     * Passed through to preparePublish and to the follow-up runnable; it is never read here.
     */
    public Object featureFlag;
    public boolean firstOption;
    public boolean secondOption;
    /**
     * Used only when callback is null, as the Runnable handed to the follow-up task.
     */
    public Object nullableParam;

    public ARunnableS0S0520000_23_I1(Object needsRefresh, Object scene, Object callback, Object featureFlag,
            boolean firstOption, boolean secondOption, Object nullableParam, int id) {
        this.$id = id;
        this.needsRefresh = needsRefresh;
        this.scene = scene;
        this.callback = callback;
        this.featureFlag = featureFlag;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.nullableParam = nullableParam;
    }

    public static final void runSocialExtract(ARunnableS0S0520000_23_I1 task) {
        TraceLogger.begin("SocialEditRootScene@8880.asyncExtractCoverNew$2");
        try {
            task.publishSocialCover();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("SocialEditRootScene@8880.asyncExtractCoverNew$2");
    }

    public static final void runEditExtract(ARunnableS0S0520000_23_I1 task) {
        TraceLogger.begin("EditRootScene@37d3.asyncExtractCoverNew$2");
        try {
            task.publishEditCover();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("EditRootScene@37d3.asyncExtractCoverNew$2");
    }

    public final void publishSocialCover() {
        PerfTracer.INSTANCE.step("av_video_publish", "compile_sticker_done");
        if (((BooleanRef) this.needsRefresh).element) {
            ((CoverEditContext) this.scene).getPreviewScene().refresh();
            ((BooleanRef) this.needsRefresh).element = false;
        }
        // A non-null callback ends the method in this branch without extracting a cover; only a
        // null callback reaches extractCover.
        if ((Runnable) this.callback != null) {
            // preparePublish(true, flag) runs only when PublishMode2.getMode() returns 2; every
            // other mode skips it.
            if (PublishMode2.getMode() == 2) {
                ((CoverEditContext) this.scene).preparePublish(true, (FeatureFlag) this.featureFlag);
            }
            CoverEditContext scene = (CoverEditContext) this.scene;
            Runnable callback = (Runnable) this.callback;
            // Run the callback once the current publish task is ready.
            PublishTask task = ServiceLocator5.get().getPublishService().getTaskManager().getCurrentTask();
            // A ready task runs the callback synchronously on the calling thread. Otherwise an
            // ACallableS379S0100000_13_I1 built from the task runs in the background, and
            // RunnableCallback is continued on TaskExecutor.UI_THREAD.
            if (task.isReady()) {
                callback.run();
                return;
            }
            TaskExecutor.callInBackground(new ACallableS379S0100000_13_I1(task, 0))
                    .continueWith(new RunnableCallback(callback, 0), TaskExecutor.UI_THREAD, null);
            return;
        }
        CoverEditContext scene;
        // The follow-up runnable (id 0) carries the scene, the flag and nullableParam. It is
        // handed to extractCover with firstOption, secondOption and false.
        ARunnableS40S0300000_23_I1 next = new ARunnableS40S0300000_23_I1(scene = (CoverEditContext) this.scene,
                (FeatureFlag) this.featureFlag, (Runnable) this.nullableParam, 0);
        scene.extractCover(this.firstOption, this.secondOption, next, false);
    }

    /**
     * Same steps as publishSocialCover on an EditRootScene, but using callable id 7, callback id 5
     * and follow-up id 8.
     */
    public final void publishEditCover() {
        PerfTracer.INSTANCE.step("av_video_publish", "compile_sticker_done");
        if (((BooleanRef) this.needsRefresh).element) {
            ((EditRootScene) this.scene).getPreviewScene().refresh();
            ((BooleanRef) this.needsRefresh).element = false;
        }
        if ((Runnable) this.callback != null) {
            if (PublishMode2.getMode() == 2) {
                ((EditRootScene) this.scene).preparePublish(true, (FeatureFlag) this.featureFlag);
            }
            EditRootScene scene = (EditRootScene) this.scene;
            Runnable callback = (Runnable) this.callback;
            // Run the callback once the current publish task is ready.
            PublishTask task = ServiceLocator5.get().getPublishService().getTaskManager().getCurrentTask();
            if (task.isReady()) {
                callback.run();
                return;
            }
            TaskExecutor.callInBackground(new ACallableS379S0100000_13_I1(task, 7))
                    .continueWith(new RunnableCallback(callback, 5), TaskExecutor.UI_THREAD, null);
            return;
        }
        EditRootScene scene;
        ARunnableS40S0300000_23_I1 next = new ARunnableS40S0300000_23_I1(scene = (EditRootScene) this.scene,
                (FeatureFlag) this.featureFlag, (Runnable) this.nullableParam, 8);
        scene.extractCover(this.firstOption, this.secondOption, next, false);
    }

    @Override
    public final void run() {
        // Ids other than 0 and 1 make run() return without tracing or publishing.
        switch (this.$id) {
            case 0:
                runSocialExtract(this);
                return;
            case 1:
                runEditExtract(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
