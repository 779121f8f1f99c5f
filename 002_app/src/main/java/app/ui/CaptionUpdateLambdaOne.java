package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Replaces only the first CaptionUiState field; mask 6 is 2 + 4, flagging the second and third
 * arguments.
 */
public final class CaptionUpdateLambdaOne extends LambdaBase implements Function1 {
    public final CaptionUpdateOption source;

    @Override
    public Object invoke(Object state) {
        // the mask keeps the other two fields at their current values
        return CaptionUiState.copy((CaptionUiState) state, source,
                null, null, 6);
    }

    public CaptionUpdateLambdaOne(CaptionUpdateOption captionUpdateOption) {
        super(1);
        this.source = captionUpdateOption;
    }
}
