package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Contract for preparing, launching, observing and cancelling a story social event. prepare takes
 * a context and a done callback, and launch takes a launch callback and a Boolean result callback.
 */
public interface StorySocialEventLauncher {
    void prepare(Context context, Function0<Unit> onPreparedCallback);

    void launch(Function0<Unit> onLaunchCallback, Function1<? super Boolean, Unit> onResultCallback);

    void observePrepared(Function1<? super StorySocialEventPrepareData, Unit> listener);

    void cancel(boolean z);
}
