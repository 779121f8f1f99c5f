/*
 * Supplies the preview component's getEditVideoSize as a no-argument Kotlin function returning a
 * VESize.
 */
package app.ui;

import com.ss.android.vesdk.VESize;

import kotlin.jvm.functions.Function0;

public final class InitSizeGetter extends FunctionReferenceBase implements Function0<VESize> {
    public InitSizeGetter(Object obj) {
        super(0, obj, Video2StickerPreviewComponent.class, "getInitSize", "getInitSize()Lcom/ss/android/vesdk/VESize;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The VESize is handed back unchanged as the function's result.
        return ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).getEditVideoSize();
    }
}
