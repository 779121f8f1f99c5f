/*
 * Base slide configuration that attaches slide-related tasks to a reused assem through
 * AssemUtils.bind. bindComponent only forwards to attachSlideAssems, which subclasses can override
 * to add more tasks. bindAssem is final and always binds one BindAssemTask for the given view.
 */
package com.ss.android.ugc.aweme.ui.feed.config;

import app.ui.AssemUtils;
import app.ui.BindAssemTask;
import app.ui.ColorConstants;
import app.ui.ConditionalBindTask;
import app.ui.ExperimentFlags8;
import app.ui.SlideAssemTask;
import app.ui.SlideExperimentFlags;
import app.ui.SlideExtraTask;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideComponent;
import com.ss.android.ugc.aweme.ui.feed.protocol.FeedPhotoSlideConfigurationProtocol;

public abstract class FeedPhotoSlideBaseConfig implements FeedPhotoSlideConfigurationProtocol {

    @Override
    public final void bindAssem(View view, ReusedUIAssem assem) {
        AssemUtils.bind(assem, null, new BindAssemTask(assem, view));
    }

    @Override
    public void bindComponent(View view, FeedPhotoSlideComponent component, ReusedUIAssem assem) {
        attachSlideAssems(view, component, assem);
    }

    public void attachSlideAssems(View view, FeedPhotoSlideComponent component, ReusedUIAssem assem) {
        // The conditional task is bound first, and only when the experiment flag is on or the
        // device is a tablet or a foldable.
        if (ExperimentFlags8.isEnabled()
                || ColorConstants.isTabletDevice()
                || ColorConstants.isFoldDevice()) {
            AssemUtils.bind(assem, null, new ConditionalBindTask(assem));
        }
        // This task is bound on every call, after the conditional one and before the optional
        // extra task.
        AssemUtils.bind(assem, null, new SlideAssemTask(assem));
        // The extra task needs only one of the two slide flags to be on.
        if (SlideExperimentFlags.isEnabledA() || SlideExperimentFlags.isEnabledB()) {
            AssemUtils.bind(assem, null, new SlideExtraTask(assem));
        }
    }
}
