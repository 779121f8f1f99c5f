/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a two-argument Kotlin function. Each invoke
 * passes the SurfaceView and LifecycleOwner, unchanged and in that order, to initPlayer, then
 * returns Unit.INSTANCE.
 */
package app.ui;

import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnInitPlayerFunction extends FunctionReferenceImpl implements Function2<SurfaceView, LifecycleOwner, Unit> {
    public OnInitPlayerFunction(Object obj) {
        super(2, obj, AIEffectVideoPreviewComponent.class, "onInitPlayer", "onInitPlayer(Landroid/view/SurfaceView;Landroidx/lifecycle/LifecycleOwner;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(SurfaceView surfaceView, LifecycleOwner lifecycleOwner) {
        ((AIEffectVideoPreviewComponent) this.receiver).initPlayer(surfaceView, lifecycleOwner);
        return Unit.INSTANCE;
    }
}
