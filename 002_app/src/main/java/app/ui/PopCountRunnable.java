/*
 * Completion step of a count pop, run inside a trace section. It drops its token from the
 * manager's pending stack, passes the popped record's scene to navigationScene.LLLJ, updates the
 * scenes from the given scene to the target record's scene, and then runs the callback.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.Record;

//试图在 pendingOperation里remove对应的operation
public final class PopCountRunnable implements Runnable {
    public final PopCountOwner owner;
    public final Runnable callback;
    public final PendingOperation pendingOperation;
    public final Record record;
    public final Record targetRecord;
    public final Scene scene;

    public PopCountRunnable(PopCountOwner popCountOwner, PendingOperation pendingOperation, Record record, Scene scene, Record record2, Runnable runnable) {
        this.owner = popCountOwner;
        this.pendingOperation = pendingOperation;
        this.record = record;
        this.scene = scene;
        this.targetRecord = record2;
        this.callback = runnable;
    }

    public final void popAndNotify() {
        // The token is removed first, so the pending stack no longer holds it when the callback
        // runs. Removing a token that is not in the list leaves the list unchanged.
        this.owner.manager.pendingStack.operations.remove(this.pendingOperation);
        this.owner.manager.navigationScene.LLLJ(this.record.mScene);
        this.owner.manager.updateScenes(this.scene, this.targetRecord.mScene, false);
        this.callback.run();
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationSceneManager$PopCountOperation@fb65.execute$1");
        try {
            popAndNotify();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager$PopCountOperation@fb65.execute$1");
    }
}
