/*
 * Copies view, view id and mode from an OverlayBinding into a ViewConfig and sets the given
 * content assem. It then forwards each extra held by the binding.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentAssemBinderWithExtras extends LambdaBase implements Function1 {
    public final OverlayBinding guideState;
    public final ReusedUIContentAssem<? extends ActualReceiver> assem;

    public ContentAssemBinderWithExtras(ReusedUIContentAssem<? extends ActualReceiver> assem, OverlayBinding guide) {
        super(1);
        this.guideState = guide;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object arg) {
        ViewConfig config = (ViewConfig) arg;
        OverlayBinding guide = guideState;
        config.view = guide.view;
        config.viewId = guide.viewId;
        config.assem = assem;
        config.mode = guide.mode;
        // Each entry is copied with putExtra(value, key), in the map's own iteration order. An
        // empty map adds no extras.
        for (Map.Entry<String, Object> entry : guide.extras.entrySet()) {
            String key = entry.getKey();
            config.putExtra(entry.getValue(), key);
        }
        return Unit.INSTANCE;
    }
}
