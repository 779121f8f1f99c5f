/*
 * Maps the "x-only-space-page" tag to a SubSpaceFeedLynxUI. OnlySpaceBehaviorProvider places one
 * of these behaviors in its list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedLynxUI;
import com.lynx.tasm.behavior.ui.LynxUI;

import uicontext.UiContext;

public final class OnlySpacePageBehavior extends LynxBehavior {
    public OnlySpacePageBehavior() {
        super("x-only-space-page", false, false, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // Each call returns a new UI, and nothing is cached on the behavior.
        return new SubSpaceFeedLynxUI(context);
    }
}
