/*
 * State reducer that ignores the incoming view state and always returns a new
 * DecorationBottomBarHeightState holding the captured pixel height.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BottomBarHeightAction extends Lambda implements Function1 {
    public final int heightPx;

    public BottomBarHeightAction(int heightPx) {
        super(1);
        this.heightPx = heightPx;
    }

    @Override
    public Object invoke(Object viewState) {
        return new DecorationBottomBarHeightState(this.heightPx);
    }
}
