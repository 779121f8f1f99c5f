/*
 * Maps the "spark-skeleton" tag to a new LynxSkeletonUI built on the given context for each
 * createUI call.
 */
package app.ui;

import com.bytedance.lynx.hybrid.LynxSkeletonUI;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class SparkSkeletonBehavior extends LynxBehavior {
    public SparkSkeletonBehavior() {
        super("spark-skeleton", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return new LynxSkeletonUI(context);
    }
}
