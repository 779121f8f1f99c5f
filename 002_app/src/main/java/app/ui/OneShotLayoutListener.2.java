/*
 * Runs a paragraph focus action once, after the renderer's next global layout: the listener
 * removes itself from the view tree observer before invoking the action, so later layouts do not
 * repeat it.
 */
package app.ui;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DslRenderer layout;
    public final Function0<Unit> action;

    public OneShotLayoutListener(DslRenderer layout2, ParagraphFocuser action2) {
        this.layout = layout2;
        this.action = action2;
    }

    @Override
    public final void onGlobalLayout() {
        ViewUtils.removeOnGlobalLayoutListener(layout.getViewTreeObserver(), this);
        action.invoke();
    }
}
