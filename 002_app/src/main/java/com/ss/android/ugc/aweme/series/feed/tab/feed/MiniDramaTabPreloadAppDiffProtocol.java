/*
 * Callbacks for the start, finish and cancel of a tab preload, with DEFAULT bound to a shared
 * holder instance and DowngradeInstance implementing all three callbacks as no-ops.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed;

import app.ui.MiniDramaTabPreloadAppDiffHolder;

public interface MiniDramaTabPreloadAppDiffProtocol {
    public static final MiniDramaTabPreloadAppDiffHolder DEFAULT = MiniDramaTabPreloadAppDiffHolder.INSTANCE;

    void onPreloadCancel();

    void onPreloadFinish();

    void onPreloadStart();

    public final class DowngradeInstance implements MiniDramaTabPreloadAppDiffProtocol {
        @Override
        public final void onPreloadCancel() {
        }

        @Override
        public final void onPreloadFinish() {
        }

        @Override
        public final void onPreloadStart() {
        }
    }
}
