/*
 * Pop step that destroys the popped records, delivers or clears push results, restores the target
 * record's activity status and notifies listeners, then either plays a transition between the two
 * scenes or finishes at once. The animation holder comes from a three-level fallback. On the
 * transition path a PendingOperation token stays on the manager's pending stack until the
 * transition's completion runs. On both paths the caller's callback runs only after
 * navigationScene.LLLJ has been given the popped scene.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.bytedance.scene.navigation.Record;

import java.util.List;

public final class PopDestroyOperation implements NavigationOperation {
    public final NavigationSceneManager manager;
    public final NavigationScene navigationScene;
    public final List<Record> records;
    public final Record toRecord;
    public final Scene scene;
    public final AnimationHolder animationHolder;
    public final Record fromRecord;

    public PopDestroyOperation(NavigationSceneManager manager,
                               AnimationHolder navigationAnimationExecutor,
                               List<Record> records,
                               Record fromScene,
                               Record toScene,
                               Scene scene) {
        this.manager = manager;
        this.animationHolder = navigationAnimationExecutor;
        this.navigationScene = manager.getNavigationScene();
        this.records = records;
        this.fromRecord = fromScene;
        this.toRecord = toScene;
        this.scene = scene;
    }

    @Override
    public final void execute(Runnable callback) {
        NavigationLogger.logger.info("PopDestroyOperation", "invoke execute operation");
        // The view is read before any record is destroyed and later serves as the outgoing view of
        // the transition.
        View rootView = this.scene.mView;
        for (Record record : this.records) {
            manager.destroyRecord(record, this.fromRecord);
        }
        // A result is delivered only when the popped record registered a callback and
        // navigationScene.LLLLLILLIL() returns true.
        if (this.fromRecord.mPushResultCallback != null && navigationScene.LLLLLILLIL()) {
            manager.getPushResultHandler().dispatchResult(this.fromRecord);
        }
        manager.getPushResultHandler().clearResult(this.toRecord);
        manager.restoreActivityStatus(this.toRecord.mActivityStatusRecord);
        manager.getNavigationChangeNotifier().notifyNavigationChange(this.fromRecord.mScene, this.toRecord.mScene, false);
        AnimationHolder animationHolder = this.animationHolder;
        // Fallback order: first the holder passed in, if it can animate between the two scene
        // classes; else the popped record's own holder, if it can; else navigationScene.LLLLJ(),
        // whose result is checked for null below.
        if (animationHolder != null && this.animationHolder.canAnimate(this.fromRecord.mScene.getClass(), this.toRecord.mScene.getClass())) {

        } else {
            AnimationHolder navigationAnimationExecutor = this.fromRecord.mNavigationAnimationExecutor;
            if (navigationAnimationExecutor != null && navigationAnimationExecutor.canAnimate(this.fromRecord.mScene.getClass(), this.toRecord.mScene.getClass())) {
                animationHolder = this.fromRecord.mNavigationAnimationExecutor;
            } else {
                animationHolder = this.navigationScene.LLLLJ();
            }
        }
        boolean animated = animationHolder != null && navigationScene.mState.value >= LifecycleState.STARTED.value;
        // canAnimate is asked again because the last fallback was never checked. Animation also
        // needs the navigation scene to be at least STARTED and the manager not to be suppressed.
        animated = animated && !manager.isSuppressed()
                && animationHolder.canAnimate(this.fromRecord.mScene.getClass(), this.toRecord.mScene.getClass());
        if (animated) {
            if (rootView == null) {
                throw new NavigationException("Current Scene view can't be null");
            }
            ViewGroup container = navigationScene.LLLLIILL();
            ViewDetacher.detach(navigationScene);
            animationHolder.prepareContainer(container);
            // The token is added to the pending stack before the transition starts and removed by
            // customCallback, so the stack holds it while the transition is running.
            PendingOperation token = new PendingOperation();
            // Removes the popped scene once the transition ends
            Runnable customCallback = () -> {
                manager.getPendingStack().operations.remove(token);
                navigationScene.LLLJ(fromRecord.mScene);
                callback.run();
            };

            TransitionRecord fromInfo = new TransitionRecord(this.scene, rootView, this.scene.mState, fromRecord.mIsTranslucent);
            TransitionRecord toInfo = new TransitionRecord(toRecord.mScene, toRecord.mScene.mView, toRecord.mScene.mState, toRecord.mIsTranslucent);
            manager.getPendingStack().operations.add(token);
            animationHolder.runTransition(navigationScene, navigationScene.mView.getRootView(), fromInfo, toInfo, token,
                    manager::getTransitionCallbacks,
                    customCallback);
        } else {
            navigationScene.LLLJ(fromRecord.mScene);
            callback.run();
        }
    }
}
