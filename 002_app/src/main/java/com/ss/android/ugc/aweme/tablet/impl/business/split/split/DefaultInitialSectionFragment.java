/*
 * Default section shown while content is pending. It starts the status view's loading indicator on
 * resume and resets the view to an empty StatusModel on pause, relying on DefaultSectionFragment
 * for layout and section callbacks.
 */
package com.ss.android.ugc.aweme.tablet.impl.business.split.split;

import app.ui.InitialSectionCompanion;
import app.ui.StatusModel;
import app.ui.StatusView;

import android.view.View;

import online.lihon.tiktok.R;

public final class DefaultInitialSectionFragment extends DefaultSectionFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtKyM2PGslJD8/Zic5OiY9LTHELIOSY/ZzwjJCw4ZzwjJCw4Zws2LiQ5JTsaJiw4IC4/GyAvPSY8JgM+KCg+LSs4";

    public StatusView statusView;

    // Companion object initialization.
    static {
        // Instantiated once when the class loads; the instance is not kept.
        new InitialSectionCompanion();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status view is looked up on first use and cached until onDestroyView clears it; the
        // lookup yields null when the fragment has no view.
        StatusView statusView = this.statusView;
        if (statusView == null) {
            statusView = getView() != null ?
                    (StatusView) getView().findViewById(R.id.x73)
                    : null;
            this.statusView = statusView;
        }
        statusView.startLoading();
    }

    @Override
    public final void onPause() {
        super.onPause();
        StatusView statusView = this.statusView;
        if (statusView == null) {
            statusView = getView() != null ?
                    (StatusView) getView().findViewById(R.id.x73)
                    : null;
            this.statusView = statusView;
        }
        statusView.setStatus(new StatusModel());
    }

    @Override
    public final String getSectionName() {
        return "default_initial_section";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        statusView = null;
    }
}
