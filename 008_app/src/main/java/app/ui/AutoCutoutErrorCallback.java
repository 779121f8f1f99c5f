/*
 * Receives a Throwable and, only when it is non-null, posts an AutoCutoutErrorHandler for the
 * fragment to the main thread with zero delay. It always returns Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoCutoutErrorCallback extends _02pH implements Function1<Throwable, Unit> {
    public final AMEImageCutoutCanvasFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument schedules nothing, so the handler runs only with a real throwable.
        if (th != null) {
            MainThreadScheduler.runOnMainThread(0L, new AutoCutoutErrorHandler(th, this.fragment));
        }
        return Unit.INSTANCE;
    }

    public AutoCutoutErrorCallback(AMEImageCutoutCanvasFragment aMEImageCutoutCanvasFragment) {
        this.fragment = aMEImageCutoutCanvasFragment;
        super(1);
    }
}
