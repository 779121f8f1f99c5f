/*
 * Maps the "x-reveal-view-inner-right" tag to a new LynxRevealInnerRight built on the given
 * context for each createUI call.
 */
package app.ui;

import com.bytedance.ies.xelement.reveal.LynxRevealInnerRight;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class RevealInnerRightBehavior extends LynxBehavior {
    public RevealInnerRightBehavior() {
        super("x-reveal-view-inner-right", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxRevealInnerRight(context);
    }
}
