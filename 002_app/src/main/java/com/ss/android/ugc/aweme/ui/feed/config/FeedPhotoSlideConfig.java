/*
 * Final slide configuration that extends the base task binding with an overlay task, an init task
 * and an optional fragment task. Every binding goes through AssemUtils.bind on the given assem.
 * attachSlideAssems first runs the base bindings, then always adds SlideInitTask. It adds
 * SlideFragmentTask only when a slide count is configured and the hosting fragment's panel context
 * reports ready.
 */
package com.ss.android.ugc.aweme.ui.feed.config;

import app.ui.AssemUtils;
import app.ui.AutoScrollBinder;
import app.ui.FragmentUtils3;
import app.ui.FragmentUtils5;
import app.ui.PanelContext;
import app.ui.SlideFlags;
import app.ui.SlideFragmentTask;
import app.ui.SlideInitTask;
import app.ui.SlideOverlayTask;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideComponent;

public final class FeedPhotoSlideConfig extends FeedPhotoSlideBaseConfig {

    @Override
    public final void bindSlideOverlay(FeedPhotoSlideComponent component, ReusedUIAssem assem) {
        AssemUtils.bind(assem, null, new SlideOverlayTask(assem));
    }

    @Override
    public final void bindComponent(View view, FeedPhotoSlideComponent component, ReusedUIAssem assem) {
        attachSlideAssems(view, component, assem);
    }

    @Override
    public final void attachSlideAssems(View view, FeedPhotoSlideComponent component, ReusedUIAssem assem) {
        super.attachSlideAssems(view, component, assem);
        AssemUtils.bind(assem, null, new SlideInitTask(assem));

        // A slide count of 0 or less skips the fragment lookup and the fragment task entirely.
        int slideCount = ((Number) SlideFlags.slideCount.getValue()).intValue();
        if (slideCount > 0) {
            Fragment fragment = FragmentUtils3.findFragment(assem);
            if (fragment != null) {
                PanelContext panelContext = AutoScrollBinder.contextOf(fragment);
                // A missing panel context counts as not ready, so no fragment task is bound.
                boolean ready = panelContext != null && FragmentUtils5.checkReady(panelContext);
                if (ready) {
                    AssemUtils.bind(assem, null, new SlideFragmentTask(assem));
                }
            }
        }
    }
}
