package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda no-capture: sets preview_expand=true and is_preview=true into a
 * LaneParams payload, then returns Unit.
 */
public final class PreviewExpandTrueAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not LaneParams.
        LaneParams laneParams = (LaneParams) o;
        // Both keys are set here. The false variant sets only preview_expand.
        laneParams.plusAssign("preview_expand", Boolean.TRUE);
        laneParams.plusAssign("is_preview", Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public PreviewExpandTrueAction() {
        super(1);
    }
}
