/*
 * Declares the video-adaption operations a cell component offers other components. These are
 * requesting and receiving adaption results, adapting given views to a video size, and reading
 * paddings, configuration and adaption state. Four overlay and layout binding methods carry
 * @ObsoleteMarker.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption;

import app.ui.Ability;
import app.ui.ActionListener;
import app.ui.AdaptionConfig;
import app.ui.AdaptionContext;
import app.ui.AdaptionLayout;
import app.ui.ObsoleteMarker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.OcrLocation;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;

public interface CellAdaptionComponentAbility extends Ability {
    void addResultCallback(ActionListener<VideoAdaptionResult> listener);

    /**
     * Takes the height before the width; the trailing views are the ones that receive the result.
     * The story cell implementation saves the result into each of them.
     */
    void adaptVideoViews(String eventType, Integer videoHeight, Integer videoWidth, View... views);

    @ObsoleteMarker
    AdaptionLayout createAdaptionLayout(Context context, Aweme aweme, OcrLocation ocrLocation, ViewGroup container);

    @ObsoleteMarker
    void bindAdaptionWrapper(Context context, View view, Integer first, Integer second, ViewGroup container, Aweme aweme);

    @ObsoleteMarker
    void bindCoverOverlay(Context context, Aweme aweme, View view, OcrLocation ocrLocation, ViewGroup container);

    @ObsoleteMarker
    void bindOcrOverlay(Context context, Aweme aweme, View firstView, View secondView, OcrLocation ocrLocation, ViewGroup container);

    AdaptionConfig getAdaptionConfig();

    int getAdaptionHeight();

    AdaptionContext getAdaptionContext();

    View getAdaptedView();

    AdaptionPaddingValues getLayoutPadding();

    /**
     * Of the two result getters, the story and friends detail components log the one from
     * getVideoAdaptionResult when their holder is selected.
     */
    VideoAdaptionResult getLastAdaptionResult();

    AdaptionPaddingValues getOcrPadding();

    AdaptionPaddingValues getStandardPadding();

    VideoAdaptionResult getVideoAdaptionResult();

    boolean isAdaptionApplied();

    boolean isAdaptionReady();

    boolean isFullScreenAdaption();

    boolean isVideoAdapted();

    void requestAdaption(ActionListener<VideoAdaptionResult> listener, boolean flag);

    boolean setAdaptionFlag(boolean flag);
}
