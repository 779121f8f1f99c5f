/*
 * Combines several page, listener and provider interfaces into one generic live room page
 * contract, adding access to its lifecycle owner, context, fragment manager, page config and a
 * typed data channel.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LiveRoomPage<T> extends PageComponent, LiveStateListener, PageHost, SceneVisibilityListener, LiveComponentProvider, LiveMarker {
    LifecycleOwner getLifecycleOwner();

    Context getContext();

    FragmentManager getFragmentManager();

    void clearFragments();

    ActivityHost getPageConfig();
    void activityConfiguration(Function1<? super SubmitHost, Unit> coreLogger);
    TabDataEvent<T> getDataChannel();

    @Override
    String getBtmPageCode();
}
