/*
 * Function0 that finds the touch-area child of the captured BarView by id, returning null when the
 * view has no such child.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TouchAreaFinder extends LambdaBase implements Function0 {
    public final BarView $this_init;

    public TouchAreaFinder(BarView barView) {
        super(0);
        this.$this_init = barView;
    }

    @Override
    public final Object invoke() {
        return this.$this_init.findViewById(R.id.v_touch_area);
    }
}
