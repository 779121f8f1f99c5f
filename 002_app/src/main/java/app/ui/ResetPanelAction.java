package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that ignores its argument and clears the holder's reportDialog reference.
 * It returns Unit so it can be used as a Kotlin function.
 */
public final class ResetPanelAction extends Lambda implements Function1 {
    public final CommentPhotoHolder holder;

    public ResetPanelAction(CommentPhotoHolder commentPhotoHolder) {
        super(1);
        this.holder = commentPhotoHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.holder.reportDialog = null;
        return Unit.INSTANCE;
    }
}
