/*
 * Forwards an init result to the holder's listener. For a non-null result, it may post a
 * placeholder-image update on the holder's root view, and it starts preloading once per holder.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.recorder.configs.UpdateAlbumUploadButtonPlaceholderImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import preload.PreloadTask;

public final class PostInitAction implements Function1 {

    public final ViewModelHolder3 owner;

    @Override
    public final Object invoke(Object param) {
        ViewModelHolder3 viewModelHolder3 = this.owner;
        // The listener runs first and also receives null results. Everything after it is skipped
        // for null.
        Function1 postAction = viewModelHolder3.resultListener;
        if (postAction != null) {
            postAction.invoke(param);
        }
        if (param != null) {
            if (UpdateAlbumUploadButtonPlaceholderImage.isEnabled()) {
                // The post happens only when the feature switch is on and
                // BitmapCopyPoster.status() returns 0. The runnable runs later through the view's
                // post queue, not inside this call.
                if (BitmapCopyPoster.status() == 0) {
                    EmptyUnitAction emptyAction = new EmptyUnitAction();
                    View view = viewModelHolder3.rootView;
                    HandlerHook.viewPost(view, new PostRunnable(viewModelHolder3, emptyAction));
                }
            }
            // 只在第一次拿到结果时触发预加载
            if (!viewModelHolder3.preloadTriggered) {
                // The flag is set before starting, so later results skip this block. isStarted
                // keeps a preload that has already begun from being started twice.
                viewModelHolder3.preloadTriggered = true;
                if (!PreloadTask.isStarted()) {
                    PreloadTask.start();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PostInitAction(ViewModelHolder3 viewModelHolder3) {
        this.owner = viewModelHolder3;
    }
}
