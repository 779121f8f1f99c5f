/*
 * Removes one block scene id from LiveTaskScheduleTuneScene's block scenes. It also builds a
 * message naming the removed scene's status. The work is wrapped in trace enter and exit calls.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveTaskScheduleTuneScene;

public final class RemoveBlockSceneTask implements Runnable {
    public final int blockSceneId;

    public RemoveBlockSceneTask(int blockSceneId) {
        this.blockSceneId = blockSceneId;
    }

    @Override
    public final void run() {
        TraceLogger.enter("LiveTaskScheduleTuneScene@7d16.removeBlockSceneTag$1");
        try {
            final LiveTaskScheduleTuneScene scene = LiveTaskScheduleTuneScene.INSTANCE;
            LiveTaskScheduleTuneScene.removeBlockScene(this.blockSceneId);
            // The status name comes from LiveStatusNames for the same id that was just removed.
            StringBuilder runSimpleName = StringBuilderUtils.create().append("removeBlockSceneTag: remove postBlockIdleScene ");
            LiveStatusNames names = LiveStatusAnnotation.statusNames;
            names.getClass();
            runSimpleName.append(LiveStatusNames.statusName(blockSceneId));
            StringBuilderUtils.toText(runSimpleName);
        } catch (Throwable throwable) {
            // Throwables that the filter accepts are swallowed. Any other throwable is rethrown,
            // and then the trace exit below is skipped.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.exit("LiveTaskScheduleTuneScene@7d16.removeBlockSceneTag$1");
    }
}
