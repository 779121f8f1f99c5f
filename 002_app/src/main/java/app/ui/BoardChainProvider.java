/*
 * Builds the five-step board edit chain in a fixed order, from SmbReviewHandler through
 * BoardFinishHandler, and returns its head; each invoke makes fresh handler instances.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardChainProvider extends Lambda implements Function0<BaseDecorationHandler> {

    public BoardChainProvider() {
        super(0);
    }

    @Override
    public final BaseDecorationHandler invoke() {
        return BoardStepChainBuilder.build(ListFactory.listOf(new BaseDecorationHandler[]{
            new SmbReviewHandler(),
            new BoardRecommendHandler(),
            new BoardSmbStep(),
            new BoardExtraStep(),
            new BoardFinishHandler()
        }));
    }

}
