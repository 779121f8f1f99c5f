/*
 * Backs the "animax-view" element with a UI built by the LynxAnimaX singleton.
 */
package app.ui;

import com.lynx.animax.util.LynxAnimaX;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class AnimaXViewBehavior extends LynxBehavior {
    public AnimaXViewBehavior() {
        super("animax-view", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // Init runs with a null argument before every UI is created, not once per behavior.
        LynxAnimaX.inst().init(null);
        return LynxAnimaX.inst().createUI(context);
    }
}
