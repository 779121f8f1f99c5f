/*
 * One-argument callback that ignores its argument and resets the display view's bullet renderer,
 * fetched from the view on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletRendererUpdater extends LambdaBase implements Function1 {
    public final BoardsDisplayView renderer;

    public BulletRendererUpdater(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        this.renderer.getBulletRenderer().reset();
        return Unit.INSTANCE;
    }
}
