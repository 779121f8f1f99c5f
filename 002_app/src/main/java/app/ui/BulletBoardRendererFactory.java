/*
 * Builds a new BulletBoardRenderer from the display view's current data channel and lifecycle
 * owner. It wires the move and delete callbacks to the view's view model and the log-info builder
 * back to the view itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BulletBoardRendererFactory extends LambdaBase implements Function0 {
    public final BoardsDisplayView renderer;

    public BulletBoardRendererFactory(BoardsDisplayView boardsDisplayView) {
        super(0);
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke() {
        BulletBoardRenderer bulletBoardRenderer = new BulletBoardRenderer(this.renderer.getDataChannel(), this.renderer.getLifecycleOwner(), new MoveBoardItemHandler(this.renderer.getViewModel()), new DeleteBoardItemHandler(this.renderer.getViewModel()), new BoardLogInfoBuilder(this.renderer));
        return bulletBoardRenderer;
    }
}
