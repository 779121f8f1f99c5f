/*
 * Copies view, view id and mode from an OverlayBinding into a ViewConfig and attaches the given
 * content assem. It runs as a one-argument function whose argument must be a ViewConfig.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotAssemBinder extends LambdaBase implements Function1 {
    public final OverlayBinding guideState;
    public final ReusedUIContentAssem<? extends ActualReceiver> assem;

    public SlotAssemBinder(ReusedUIContentAssem<? extends ActualReceiver> assem, OverlayBinding guide) {
        super(1);
        this.guideState = guide;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object arg) {
        ViewConfig config = (ViewConfig) arg;
        // The binding is read when invoked, so its values at call time are the ones copied.
        OverlayBinding guide = guideState;
        config.view = guide.view;
        config.viewId = guide.viewId;
        config.assem = assem;
        config.mode = guide.mode;
        return Unit.INSTANCE;
    }
}
