package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates the caption state from the controller's current video item params.
 */
public final class CaptionStateInitializer extends LambdaBase implements Function0 {
    public final CaptionItemController controller;

    /**
     * Reads the provider at first use, so the state holds the params available then, not at
     * construction.
     */
    @Override
    public final Object invoke() {
        return new CaptionState2(controller.videoParamsProvider.getVideoItemParams());
    }

    public CaptionStateInitializer(CaptionItemController controller) {
        super(0);
        this.controller = controller;
    }
}
