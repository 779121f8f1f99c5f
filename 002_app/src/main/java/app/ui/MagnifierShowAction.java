/*
 * Shows the controller's magnifier at a screen point captured at construction. Nothing happens
 * when the anchor view or the magnifier is null.
 */
package app.ui;

import android.view.View;
import android.widget.Magnifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierShowAction extends LambdaBase implements Function0 {

    public final MagnifierController controller;
    public final int x;
    public final int y;

    @Override
    public final Object invoke() {
        MagnifierController controller = this.controller;
        View anchor = controller.anchorView;
        if (anchor != null) {
            int x = this.x;
            int y = this.y;
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            Magnifier magnifier = controller.magnifier;
            if (magnifier != null) {
                // Magnifier.show takes coordinates relative to the anchor view, so the anchor's
                // screen offset is subtracted: a point at (500, 900) with the anchor at (100, 300)
                // shows at (400, 600).
                magnifier.show(
                        (float) x - location[0],
                        (float) y - location[1]
                );
            }
        }

        return Unit.INSTANCE;
    }

    public MagnifierShowAction(MagnifierController controller, int x, int y) {
        super(0);
        this.controller = controller;
        this.x = x;
        this.y = y;
    }
}
