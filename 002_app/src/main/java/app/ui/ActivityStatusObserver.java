/*
 * Starts a coroutine on a scope built over IoDispatcher that runs the activity-status observation
 * block with the given view model and presenter, then returns without waiting for it. A throwable
 * raised while setting up the launch is caught and wrapped in a ResultFailure, so it does not
 * reach the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activestatus.api.utils.ActivityStatusClientExtKt$observeActivityStatusClient$1$1;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public final class ActivityStatusObserver {
    public static final void observeActivityStatus(final MessageListPresenter presenter, final SkylightListViewModel model) {
        try {
            DispatcherProvider d = DispatcherRegistry.DEFAULT;
            // The launch result is wrapped and then dropped, so the caller gets no job to cancel.
            ResultWrapper.constructor_impl(CoroutineLauncher.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                null,
                null,
                new ActivityStatusClientExtKt$observeActivityStatusClient$1$1(model, presenter, null),
                3
            ));
            return;
        } catch (Throwable e) {
            ResultWrapper.constructor_impl(new ResultFailure(e));
            return;
        }
    }
}
