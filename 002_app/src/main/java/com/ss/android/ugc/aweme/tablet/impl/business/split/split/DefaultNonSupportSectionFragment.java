/*
 * Default section for content that is not supported. On each resume it shows a StatusModel whose
 * message comes from a string resource, keeping the layout and callbacks of
 * DefaultSectionFragment.
 */
package com.ss.android.ugc.aweme.tablet.impl.business.split.split;

import app.ui.StatusModel;
import app.ui.StatusView;

import android.view.View;

import online.lihon.tiktok.R;

public final class DefaultNonSupportSectionFragment extends DefaultSectionFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtKyM2PGslJD8/Zic5OiY9LTY/HELIOSZzwjJCw4ZzwjJCw4Zws2LiQ5JTsdJysfPD8jJzc4GiowPCwjJwkhKSIhLCEn";

    public StatusView statusView;

    @Override
    public final void onResume() {
        super.onResume();

        // Cached after the first lookup and cleared in onDestroyView, so a recreated view is
        // searched again.
        StatusView statusView = this.statusView;
        if (statusView == null) {
            statusView = getView() != null ?
                    (StatusView) getView().findViewById(R.id.x73) :
                    null;
            this.statusView = statusView;
        }

        // A new model is built on every resume rather than reused.
        StatusModel statusModel = new StatusModel();
        statusModel.message = getString(2131859744);
        statusView.setStatus(statusModel);
    }

    @Override
    public final String getSectionName() {
        return "default_non_support_section";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        statusView = null;
    }
}
