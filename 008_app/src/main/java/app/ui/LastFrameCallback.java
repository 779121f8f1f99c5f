/*
 * Receives the last video frame. When there is one, it launches LastFrameJob with it in the
 * component's lifecycle scope, so the job is tied to that lifecycle.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import X._02pH;
import X._03Sq;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LastFrameCallback extends _02pH implements Function1<Bitmap, Unit> {

    public final AigcArchLoadingComponent component;

    public LastFrameCallback(AigcArchLoadingComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        Logger41.info("AIEffectAIGCArchLoadingComponent", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("getLastFrame, bitmap ").append(bitmap)));
        // A null bitmap is still logged but starts no job.
        if (bitmap != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(component), _03Sq.LIZJ, null, new LastFrameJob(bitmap, component, null), 2);
        }
        return Unit.INSTANCE;
    }
}
