/*
 * Serves the extended_tips scene with layout god, marks it high priority and builds
 * InteractionGoalHolder instances with a label holder.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class TipsExtendedDelegate extends BaseItemDelegate {

    @Override
    public final String getSceneName() {
        return "extended_tips";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        // No config switches are passed, so tips rows look the same under any config.
        return new InteractionGoalHolder(
                view,
                createLabelHolder(view)
        );
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.god;
    }
}
