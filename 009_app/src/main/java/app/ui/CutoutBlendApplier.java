/*
 * A Function1 that re-applies the stored mask to the stored source bitmap at a new int level. It
 * sends the result to onBitmapChanged and shows it in the preview. Nothing happens unless both
 * sourceBitmap and maskBitmap are present.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutBlendApplier extends LambdaBase implements Function1<Integer, Unit> {
    public final CutoutScene scene;


    @Override
    public Object invoke(Object o2) {
        int it = ((Number) o2).intValue();
        Bitmap src = ((ColorPickerState2) ((BaseFragment2) scene).getStateHolder().value).sourceBitmap;
        if (src != null) {
            Bitmap mask = ((ColorPickerState2) ((BaseFragment2) scene).getStateHolder().value).maskBitmap;
            if (mask != null) {
                // Unlike CutoutBitmapBinder, this shows the result at full size, with no
                // fit-to-view scaling and no checker background.
                Bitmap localBitmap = scene.applyMask(it, mask, src);
                ((CutoutBitmapCallbacks) ((BaseFragment2) scene).getCallbacks()).onBitmapChanged.invoke(localBitmap);
                scene.getPreviewImage().setImageBitmap(localBitmap);
                ViewUtils.applyVisibility(0, scene.getPreviewImage());
            }
        }
        return Unit.INSTANCE;
    }

    public CutoutBlendApplier(CutoutScene scene) {
        super(1);
        this.scene = scene;
    }
}
