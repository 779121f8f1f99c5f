/*
 * One-argument callback that ignores its argument, asks the stored BoardsDisplayView to start the
 * animation for the stored target and attacher, and returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardAnimationStarterAlt extends _02pH implements Function1 {
    public final BoardsDisplayView presenter;
    public final BoardAnimationTarget target;
    public final BoardItemAttacher attacher;

    public BoardAnimationStarterAlt(BoardsDisplayView boardsDisplayView, BoardAnimationTarget boardAnimationTarget, BoardItemAttacher boardItemAttacher) {
        super(1);
        this.presenter = boardsDisplayView;
        this.target = boardAnimationTarget;
        this.attacher = boardItemAttacher;
    }

    @Override
    public final Object invoke(Object value) {
        // The invoke argument is never read, so every value passed in triggers the same animation
        // call with the fields set at construction.
        this.presenter.startAnimation(this.target, this.attacher);
        return Unit.INSTANCE;
    }
}
