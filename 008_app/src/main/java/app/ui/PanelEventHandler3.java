/*
 * Handles panel events for the home fragment. An EmptyCallback9 event is the only kind that clears
 * the fragment's panel state controller, and every event yields Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelEventHandler3 extends LambdaBase implements Function1<PanelEvent6, Unit> {

    public final TTPanelHomeFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        PanelStateController2 controller;
        if (p1 instanceof EmptyCallback9) {
            // The controller is read at event time and may be null, in which case the event has no
            // effect.
            controller = this.fragment.panelStateController;
            if (controller != null) {
                controller.clear();
            }
        }
        return Unit.INSTANCE;
    }

    public PanelEventHandler3(TTPanelHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
