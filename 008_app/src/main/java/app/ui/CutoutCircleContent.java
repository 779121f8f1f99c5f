/*
 * Draws the fragment's circle view through CutoutCircleComposable, taking the view model from the
 * fragment's lazy holder. When the int flags and the composer allow a skip, it calls
 * composer.LIZJ() instead.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel;

import X._008Z;
import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CutoutCircleContent extends _02pH implements Function2<_008Z, Integer, Unit> {
    public final AMEImageCutoutCanvasFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _008Z composer = (_008Z) obj;
        // The skip path needs both conditions: the low two bits are exactly 2 and composer.LIZ()
        // returns true. For example 6 & 3 = 2 may skip, while 4 & 3 = 0 always renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.LIZ()) {
            CutoutCircleComposable.render((AMEImageCutoutCircleViewModel) this.fragment.circleViewModelLazy.getValue(), composer, 8);
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    public CutoutCircleContent(AMEImageCutoutCanvasFragment aMEImageCutoutCanvasFragment) {
        this.fragment = aMEImageCutoutCanvasFragment;
        super(2);
    }
}
