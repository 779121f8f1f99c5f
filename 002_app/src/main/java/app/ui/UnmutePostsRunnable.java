/*
 * Action that, when run, passes false to the callback and then calls
 * MuteTheirPostsManager.onUnmuteFinished for the captured activity and fragment; the same steps as
 * UnmutePostsConsumer, but with no input value and no trace section.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02vq;

public final class UnmutePostsRunnable implements _02vq {
    public final Function1<Boolean, Unit> callback;
    public final Fragment fragment;
    public final Activity activity;

    public UnmutePostsRunnable(Function1<? super Boolean, Unit> function1, Fragment fragment, Activity activity) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // False is reported first; if the callback throws, onUnmuteFinished is not called.
        this.callback.invoke(false);
        MuteTheirPostsManager manager = MuteTheirPostsManager.INSTANCE;
        Fragment fragment = this.fragment;
        Activity activity = this.activity;
        manager.getClass();
        MuteTheirPostsManager.onUnmuteFinished(activity, fragment);
    }
}
