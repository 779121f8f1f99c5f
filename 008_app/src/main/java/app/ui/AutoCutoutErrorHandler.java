/*
 * Handles a failed auto cutout once posted to the main thread. It logs the error message, clears
 * the running flag in the fragment's cutout state, hides the loading controller and clears the
 * fragment's autoCutoutJob reference.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoCutoutErrorHandler extends _02pH implements Function0<Unit> {
    public final Throwable error;
    public final AMEImageCutoutCanvasFragment fragment;

    @Override
    public final Object invoke() {
        // When the throwable has no message, appending a null String adds the text "null" instead
        // of throwing.
        Logger41.logError("ImageCutoutCanvasFragment", StringBuilderUtils.release(StringBuilderUtils.acquire().append("auto cutout job process error:").append(this.error.getMessage())));
        this.fragment.getCutoutState().setAutoCutoutRunning(false);
        ((CutoutLoadingController) this.fragment.loadingControllerLazy.getValue()).hide();
        this.fragment.autoCutoutJob = null;
        return Unit.INSTANCE;
    }

    public AutoCutoutErrorHandler(Throwable th, AMEImageCutoutCanvasFragment aMEImageCutoutCanvasFragment) {
        this.error = th;
        this.fragment = aMEImageCutoutCanvasFragment;
        super(0);
    }
}
