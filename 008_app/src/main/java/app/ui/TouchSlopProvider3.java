/*
 * Returns the scaled touch slop for the owner's parent view context, which is the distance in
 * pixels a touch may move before it counts as a scroll. The value is read anew on every call.
 */
package app.ui;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

public final class TouchSlopProvider3 extends FunctionBase implements Function0<Integer> {
    public final CutoutTouchController owner;

    public TouchSlopProvider3(CutoutTouchController cutoutTouchController) {
        super(0);
        this.owner = cutoutTouchController;
    }

    @Override
    public Object invoke() {
        return ViewConfiguration.get(this.owner.parentView.getContext()).getScaledTouchSlop();
    }
}
