/*
 * Function0 bound to one LikeWidgetView that returns the view's getLikeAnimator() value each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewNameGetter implements Function0 {
    public final LikeWidgetView view;

    public ViewNameGetter(LikeWidgetView likeWidgetView) {
        this.view = likeWidgetView;
    }

    @Override
    public final Object invoke() {
        return this.view.getLikeAnimator();
    }
}
