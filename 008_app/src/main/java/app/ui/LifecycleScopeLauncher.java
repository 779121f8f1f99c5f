/*
 * Starts a FaceInsetFrameWaitTask coroutine in the lifecycle scope of the given owner, using
 * LaunchContextHolder.context, so the work is cancelled along with that owner's lifecycle; a null
 * owner does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleScopeLauncher implements FrameTask {
    public final LifecycleOwner owner;

    public LifecycleScopeLauncher(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    /**
     * Each call launches a new coroutine, and nothing here prevents launches from overlapping.
     */
    public final void launchWork() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            if (lifecycleScope != null) {
                CoroutineLauncher.launch$default(lifecycleScope, LaunchContextHolder.context, null, new FaceInsetFrameWaitTask(null), 2);
            }
        }
    }
}
