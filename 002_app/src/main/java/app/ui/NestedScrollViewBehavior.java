/*
 * Maps the "x-nested-scroll-view" tag to a LynxNestedScrollView that is built on the given context
 * for each createUI call.
 */
package app.ui;

import com.bytedance.ies.xelement.LynxNestedScrollView;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class NestedScrollViewBehavior extends LynxBehavior {
    public NestedScrollViewBehavior() {
        super("x-nested-scroll-view", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxNestedScrollView(context);
    }
}
