/*
 * Ties a coroutine job to the attach state of the bubble's animation view. Each attach calls
 * LIZ(null) on the host's previous job, launches a new coroutine on the view tree lifecycle scope
 * and stores it in host.job. Each detach calls LIZ(null) on the stored job.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlinx.coroutines.JobSupport;

public final class HostAttachListener implements View.OnAttachStateChangeListener {
    public final MessageBubbleView host;
    public final BubbleAnimationView lottieView;

    public HostAttachListener(MessageBubbleView host, BubbleAnimationView lottieView) {
        this.host = host;
        this.lottieView = lottieView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        JobSupport previousJob = host.job;
        if (previousJob != null) {
            previousJob.LIZ(null);
        }

        MessageBubbleView bubble = host;
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(lottieView);
        CoroutineJob newJob = null;
        // Without a view tree lifecycle owner no coroutine starts, and host.job becomes null.
        if (owner != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (scope != null) {
                MainDispatcher mainDispatcher = DispatcherRegistry.main;
                // The coroutine gets both the animation view and the host, and runs on
                // IoDispatcher.
                newJob = CoroutineLauncher.launch(scope, IoDispatcher.instance, null, new PhotoSwapAttachCoroutine(lottieView, host, null), 2);
            }
        }

        bubble.job = newJob;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        JobSupport currentJob = host.job;
        if (currentJob != null) {
            // host.job keeps its reference after detach, and the next attach calls LIZ(null) on it
            // before replacing it.
            currentJob.LIZ(null);
        }
    }
}
