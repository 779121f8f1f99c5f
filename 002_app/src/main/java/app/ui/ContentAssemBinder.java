/*
 * Copies view, view id and mode from an OverlayBinding into a ViewConfig and sets the given
 * content assem, as a one-argument function over ViewConfig.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentAssemBinder extends LambdaBase implements Function1 {
    public final OverlayBinding guideState;
    public final ReusedUIContentAssem<? extends ActualReceiver> assem;

    public ContentAssemBinder(ReusedUIContentAssem<? extends ActualReceiver> assem, OverlayBinding guide) {
        super(1);
        this.guideState = guide;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object arg) {
        ViewConfig config = (ViewConfig) arg;
        // The binding's fields are read at invoke time, not in the constructor.
        OverlayBinding guide = guideState;
        config.view = guide.view;
        config.viewId = guide.viewId;
        config.assem = assem;
        config.mode = guide.mode;
        return Unit.INSTANCE;
    }
}
