/*
 * Serves the extended_ai_summary scene: inflates layout go_ through an inflater wrapped by
 * LayoutInflaterHelper and builds an AiSummaryHolder whose avatar, name and tag switches come from
 * the delegate's config.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import online.lihon.tiktok.R;

public final class AiSummaryDelegate2 extends ExtendedDelegateBase {

    @Override
    public final int getLayoutId() {
        return R.layout.go_;
    }

    @Override
    public final LayoutInflater wrapInflater(LayoutInflater inflater) {
        return LayoutInflaterHelper.wrap(inflater);
    }

    @Override
    public final String getSceneName() {
        return "extended_ai_summary";
    }

    /**
     * The three switches are read as plain booleans when each holder is built, so a later config
     * change reaches only holders created after it.
     */
    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new AiSummaryHolder(
                view,
                getConfig().avatarEnabled,
                getConfig().nameEnabled,
                getConfig().tagEnabled
        );
    }
}
