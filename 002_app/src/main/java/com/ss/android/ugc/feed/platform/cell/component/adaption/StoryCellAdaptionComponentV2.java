/*
 * Adapts a story cell's cover and video container to the screen once the component has a parent.
 * onParentSet reads the video size from the page parameters and passes it, with both views, to
 * adaptVideoViews. That method takes the height left after the top and bottom insets and builds a
 * VideoAdaptionManager with the default strategy. It then saves the manager's result into each
 * view. The OCR overlay binding does nothing for this cell.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption;

import app.ui.Ability;
import app.ui.AdaptionError;
import app.ui.AdaptionErrorHandler;
import app.ui.AdaptionMode;
import app.ui.AdaptionParamsCheck;
import app.ui.AdaptionStrategy;
import app.ui.DefaultAdaptionStrategy;
import app.ui.ExperimentManager;
import app.ui.FragmentFinder;
import app.ui.FragmentHolder;
import app.ui.HostActivity;
import app.ui.ScreenAdaptionController;
import app.ui.ScreenAdaptionStore;
import app.ui.VideoAdaptionManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.OcrLocation;
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult;
import com.ss.android.ugc.aweme.videoadaption.adaptioncontext.VideoAdaptionManagerContext;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;

import java.util.Arrays;

import online.lihon.tiktok.R;

public final class StoryCellAdaptionComponentV2 extends CellAdaptionComponentV2 {
    @Override
    public final String getCellName() {
        return "feed_story_cell";
    }

    /**
     * Story cells add no OCR overlay, so the inherited binding is replaced by an empty one.
     */
    @Override
    public final void bindOcrOverlay(Context context, Aweme aweme, View firstView, View secondView, OcrLocation ocrLocation, ViewGroup container) {
    }

    /**
     * Logs the current result under a fixed label; position and aweme are not used.
     */
    @Override
    public final void onHolderSelect(int position, Aweme aweme) {
        logAdaptionResult(getVideoAdaptionResult(), "5. holder select (for bad case)");
    }

    /**
     * Each call builds a fresh VideoAdaptionManager under this cell's name. An AdaptionError is
     * reported only when the screen adaption store or its result is missing. A missing fragment,
     * activity, event type or video size returns without a report, as does a height or screen
     * width that is not positive.
     */
    @Override
    public final void adaptVideoViews(String eventType, Integer videoHeight, Integer videoWidth, View... views) {
        ScreenAdaptionStore store = ScreenAdaptionController.store;
        if (store != null) {
            ScreenAdaptionResult screenResult = (ScreenAdaptionResult) store.value;
            if (screenResult != null) {
                int containerHeight = screenResult.getContainerHeight();
                Fragment fragment = FragmentFinder.findFragment(this);
                if (fragment != null) {
                    HostActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ExperimentManager experimentManager = ExperimentManager.instance;
                        // Height left for the video once the top and bottom insets are removed
                        int availableHeight = containerHeight - experimentManager.getInsetsProvider().getTopInset(activity)
                                - experimentManager.getInsetsProvider().getBottomInset(activity);
                        // Example: a container height of 2000 with a top inset of 100 and a bottom
                        // inset of 150 leaves 1750. Insets of 1000 each would leave 0 and skip
                        // adaption.
                        if (availableHeight > 0 && screenResult.getScreenWidth() > 0) {
                            Integer availableHeightValue = availableHeight;
                            Integer screenWidth = screenResult.getScreenWidth();
                            View[] targetViews = Arrays.copyOf(views, views.length);
                            if (eventType != null && videoHeight != null && videoWidth != null && availableHeightValue != null && screenWidth != null) {
                                VideoAdaptionManager manager = new VideoAdaptionManager("feed_story_cell", new VideoAdaptionManagerContext(eventType, new DefaultAdaptionStrategy()));
                                VideoAdaptionParams params = new VideoAdaptionParams(screenWidth, availableHeightValue, videoWidth,
                                        videoHeight, null, false, 0.0F, null, AdaptionMode.NONE, false, null, false);
                                // Invalid parameters skip adapt, but the manager's result is still
                                // read; results are saved only when it is non-null.
                                if (AdaptionParamsCheck.isValid(params)) {
                                    manager.adapt(params);
                                }
                                VideoAdaptionResult adaptionResult = manager.result;
                                if (adaptionResult != null) {
                                    // The one result object saves itself into every target view in
                                    // turn.
                                    for (View view : targetViews) {
                                        adaptionResult.saveResultInner(view);
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
        AdaptionErrorHandler.report(new AdaptionError());
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Without a holder nothing is adapted. With one, the page parameters must give a positive
        // height and width.
        FragmentHolder fragmentHolder = getCellContext().holder;
        if (fragmentHolder == null) {
            return;
        }
        BaseFeedPageParams params = fragmentHolder.pageParams;
        int videoHeight = params.videoHeight;
        if (videoHeight > 0 && params.videoWidth > 0) {
            String eventType = params.eventType;
            // A null event type becomes an empty string. The cover and the adapted wrapper
            // container are looked up in the holder's root view.
            adaptVideoViews(eventType == null ? "" : eventType, videoHeight, fragmentHolder.pageParams.videoWidth,
                    fragmentHolder.rootView.findViewById(R.id.cover),
                    fragmentHolder.rootView.findViewById(R.id.video_adapted_wrapper_container));
        }
    }

    @Override
    public final Ability provideAbility(String key) {
        if (key.hashCode() != 1917770024) {
            return null;
        }
        return this;
    }

    /**
     * Supplies the same default strategy type that adaptVideoViews builds for its own manager.
     */
    @Override
    public final AdaptionStrategy createStrategy() {
        return new DefaultAdaptionStrategy();
    }
}
