/*
 * Relays the outcome of a file image load to a TextImageHolder by posting a runnable to the
 * holder's textView, so the holder's handling runs on that view's message queue. Success passes
 * the loaded File along. Failure and cancellation post argument-less actions with different action
 * numbers, and the Throwable is not forwarded.
 */
package app.ui;

import lambdas.ActionRunnable;
import lambdas.ActionWithArgRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.io.File;

public final class ImageLoadResultDispatcher implements ImageLoadCallback {
    public final TextImageHolder target;

    public ImageLoadResultDispatcher(TextImageHolder target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(File result) {
        View view = target.textView;
        Runnable action = new ActionWithArgRunnable(target, result, 21);
        HandlerHook.viewPost(view, action);
    }

    @Override
    public final void onFailed(Throwable error) {
        View view = target.textView;
        Runnable action = new ActionRunnable(target, 63);
        HandlerHook.viewPost(view, action);
    }

    @Override
    public final void onCanceled() {
        View view = target.textView;
        Runnable action = new ActionRunnable(target, 62);
        HandlerHook.viewPost(view, action);
    }
}
