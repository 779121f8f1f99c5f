/*
 * Five-argument callback for a template panel. It unpacks an asset, a view, an int, a float and a
 * bitmap, forwards all five to the panel's list action, then reports the asset and int to the
 * panel's mix controller.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.Unit;

public final class MixItemEventHandler extends LambdaBase implements FiveArgFunction {
    public final TemplateTabPanel panel;

    public MixItemEventHandler(TemplateTabPanel panel) {
        super(5);
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        MixAsset mixAsset = (MixAsset) obj;
        View view = (View) obj2;
        // Numeric arguments arrive boxed, so any Number subtype is accepted and narrowed here; a
        // non-Number throws ClassCastException.
        int intValue = ((Number) obj3).intValue();
        float floatValue = ((Number) obj4).floatValue();
        Bitmap bitmap = (Bitmap) obj5;
        panel.listAction.onMixItemEvent(mixAsset, view, intValue, floatValue, bitmap);
        // The controller is fetched after the list action has run, and this step is skipped when
        // it is null.
        MixController mixController = panel.getMixController();
        if (mixController != null) {
            mixController.onItemShown(mixAsset, intValue);
        }
        return Unit.INSTANCE;
    }
}
