/*
 * Serves the extended_chat scene with layout go9, marks it high priority and builds ChatHolder
 * instances.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class ChatExtendedDelegate extends BaseItemDelegate {

    @Override
    public final String getSceneName() {
        return "extended_chat";
    }

    /**
     * Unlike the config-driven delegates, the three trailing switches here are fixed to true, so
     * config settings never turn them off for chat holders.
     */
    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new ChatHolder(
                view,
                createLabelHolder(view),
                true,
                true,
                true
        );
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.go9;
    }
}
