/*
 * Lifecycle observer that tears down a tab icon animation when the host activity is destroyed: it
 * cancels the AnimatorSet captured at construction and then unregisters itself from that
 * activity's lifecycle. The running check reads the holder's current animator, while the cancel
 * acts on the captured set.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.vsa.view.tabicon;

import app.HostActivity;
import app.TabIconHolder;

import android.animation.AnimatorSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class VSABaseTabIconAnim$bindActivityLifeCycle$1$1 implements LifecycleEventObserver {
    public final TabIconHolder animHolder;
    public final AnimatorSet animatorSet;
    public final HostActivity lifecycleOwner;

    public VSABaseTabIconAnim$bindActivityLifeCycle$1$1(
            TabIconHolder tabIconHolder, AnimatorSet animatorSet, HostActivity hostActivity) {
        this.animHolder = tabIconHolder;
        this.animatorSet = animatorSet;
        this.lifecycleOwner = hostActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        AnimatorSet animatorSet;
        // Teardown runs only for ON_DESTROY with a non-null, running holder animator; any other
        // event, or a destroy with an idle or null animator, leaves the observer registered.
        if (event == Lifecycle.Event.ON_DESTROY
                && (animatorSet = this.animHolder.animator) != null
                && animatorSet.isRunning()) {
            // A throw from cancel is swallowed so that the observer removal below still runs.
            try {
                this.animatorSet.cancel();
            } catch (Throwable unused) {
            }
            // Removes itself from the activity passed to the constructor, not from the owner
            // argument of this callback.
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
