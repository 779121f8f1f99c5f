/*
 * When told the surface is visible, hands the host's surface view and the host itself to the
 * component set's surface handler.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceVisibilityHandler extends LambdaBase implements Function1<Boolean, Unit> {
    public final DialogHandle2 host;

    @Override
    public final Unit invoke(Boolean value) {
        // False does nothing. True also needs a surface source and a surface view; if either is
        // missing, the call is skipped.
        if (value.booleanValue()) {
            DialogHandle2 dialogHandle2 = this.host;
            SurfaceSource surfaceSource0 = dialogHandle2.surfaceSource;
            if (surfaceSource0 != null) {
                SurfaceView view = surfaceSource0.surfaceView;
                if (view != null) {
                    ((ComponentSet)((BaseFragment2)dialogHandle2).getComponentSet()).surfaceHandler.invoke(view, dialogHandle2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SurfaceVisibilityHandler(DialogHandle2 host) {
        super(1);
        this.host = host;
    }
}
