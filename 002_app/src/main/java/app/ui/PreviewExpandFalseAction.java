package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda no-capture: sets preview_expand=false into a LaneParams
 * payload, then returns Unit.
 */
public final class PreviewExpandFalseAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not LaneParams.
        LaneParams laneParams = (LaneParams) o;
        // Leaves is_preview untouched; only preview_expand changes.
        laneParams.plusAssign("preview_expand", Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public PreviewExpandFalseAction() {
        super(1);
    }
}
