/*
 * Calls the listener once with false before returning and hands back DisposableScheduler.EMPTY;
 * the data channel and the observers list are never read.
 */
package com.ss.android.ugc.aweme.live.spi.dummy;

import app.ui.DisposableScheduler;
import app.ui.NotifyDisposable;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.live.notify.ILiveNotifyWidgetObserverService;
import com.ss.android.ugc.aweme.live.notify.LiveNotifyWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DummyLiveNotifyWidgetObserverService implements ILiveNotifyWidgetObserverService {

    @Override
    public final NotifyDisposable observeNotifyWidgets(DataChannel dataChannel, List<? extends LiveNotifyWidget> observers, Function1<? super Boolean, Unit> listener) {
        listener.invoke(false);
        NotifyDisposable.Companion.getClass();
        // The same shared EMPTY object is returned on every call rather than a new disposable.
        return DisposableScheduler.EMPTY;
    }

}
