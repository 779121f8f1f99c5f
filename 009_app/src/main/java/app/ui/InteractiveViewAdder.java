/*
 * Lets a one-argument Kotlin function register a gesture listener with the edit scene through
 * registerGestureListener.
 */
package app.ui;

import com.bytedance.createx.editor.gesture.GestureLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractiveViewAdder extends FunctionReferenceBase implements Function1<GestureLayout.OnGestureListener, Unit> {
    public InteractiveViewAdder(Object obj) {
        super(1, obj, Photo2StickerEditScene.class, "addInteractiveView", "addInteractiveView(Lcom/bytedance/createx/editor/gesture/GestureLayout$OnGestureListener;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The cast throws ClassCastException for any other type, but a null argument passes the
        // cast and is forwarded to registerGestureListener as is.
        GestureLayout.OnGestureListener listener = (GestureLayout.OnGestureListener) p0;
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).registerGestureListener(listener);
        return Unit.INSTANCE;
    }
}
