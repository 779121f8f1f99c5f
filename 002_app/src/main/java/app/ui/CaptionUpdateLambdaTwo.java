package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Replaces only the second CaptionUiState field with the captured options; mask 5 is 1 + 4,
 * flagging the first and third arguments.
 */
public final class CaptionUpdateLambdaTwo extends LambdaBase implements Function1 {
    public final CaptionUpdateOptions source;

    @Override
    public final Object invoke(Object state) {
        // the mask keeps the other two fields at their current values
        return CaptionUiState.copy((CaptionUiState) state, null,
                source, null, 5);
    }

    public CaptionUpdateLambdaTwo(CaptionUpdateOptions captionUpdateOptions) {
        super(1);
        this.source = captionUpdateOptions;
    }
}
