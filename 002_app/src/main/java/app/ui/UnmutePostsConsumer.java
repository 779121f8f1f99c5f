/*
 * Consumer that reacts to any emitted value by reporting false to the callback and then letting
 * MuteTheirPostsManager finish the unmute for the captured activity and fragment, inside a trace
 * section. The value itself is not read.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02vk;

public final class UnmutePostsConsumer<T> implements _02vk {
    public final Function1<Boolean, Unit> callback;
    public final Fragment fragment;
    public final Activity activity;

    public UnmutePostsConsumer(Function1<? super Boolean, Unit> function1, Fragment fragment, Activity activity) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MuteTheirPostsManager@e4c1.unmutePosts$d$3");
        // The callback runs before onUnmuteFinished, so it receives false before the manager acts.
        this.callback.invoke(false);
        MuteTheirPostsManager manager = MuteTheirPostsManager.INSTANCE;
        Fragment fragment = this.fragment;
        Activity activity = this.activity;
        manager.getClass();
        MuteTheirPostsManager.onUnmuteFinished(activity, fragment);
        TraceLogger.end("MuteTheirPostsManager@e4c1.unmutePosts$d$3");
    }
}
