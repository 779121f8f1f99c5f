/*
 * Starts the onboarding preview for an EffectOnBoardingFragment. It makes the content layout
 * visible. When onboarding data is present, it creates a player bound to the video container,
 * loads the placeholder image at high priority, and plays the onboarding video with the fragment's
 * player listener. The player is stored on the fragment, and each step is skipped when its view is
 * null.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.effectcreatormobile.ckeapi.api.effectonboarding.EffectOnBoardingData;
import com.bytedance.effectcreatormobile.ckeapi.api.onboardingv2.OnBoardingV2LinkData;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.commononboarding.EffectOnBoardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBoardingPlayAction extends LambdaBase implements Function0<Unit> {
    public final EffectOnBoardingFragment fragment;
    public final View view;

    @Override
    public Object invoke() {
        ConstraintLayout layout = fragment.contentLayout;
        if (layout != null) {
            // 0 is View.VISIBLE, and the layout is shown even when there is no onboarding data.
            ViewUtils.setVisibility(0, layout);
        }
        EffectOnBoardingFragment frag = fragment;
        EffectOnBoardingData data = frag.onBoardingData;
        if (data != null) {
            FrameLayout layout1 = frag.videoContainer;
            PlayerController2 player;
            if (layout1 == null) {
                player = null;
            } else {
                PlayerOptions options = new PlayerOptions();
                options.enabled = true;
                player = AppSettingsManager2.get().createPlayer(options);
                // The adapter is built on the video container, added to the player and also kept
                // on the fragment.
                PlayerListenerAdapter viewListener = new PlayerListenerAdapter(layout1);
                player.addListener(viewListener);
                frag.videoViewListener = viewListener;
            }
            // Stored even when null, so a fragment without a video container ends up with no
            // player and the video step below is skipped.
            frag.player = player;
            String placeHolderLink = data.linkData.placeHolderLink;
            DraweeImageView imageView = frag.placeholderView;
            if (imageView != null) {
                EffectOnBoardingImageListener imageListener = new EffectOnBoardingImageListener(frag);
                // The placeholder link is parsed through UriProtector and fetched at HIGH
                // priority, and EffectOnBoardingImageListener receives the load events.
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromUri(UriProtector.parse(placeHolderLink));
                requestBuilder.priority = GestureSink.HIGH;
                ImageRequest4 imageRequest = requestBuilder.build();
                DraweeControllerBuilder controllerBuilder = ImagePrefetcher.newControllerBuilder();
                controllerBuilder.controllerListener = imageListener;
                controllerBuilder.imageRequest = imageRequest;
                imageView.setController(controllerBuilder.build());
            }
            OnBoardingV2LinkData linkData = data.linkData;
            String videoLink = linkData.videoLink;
            String sourceId = linkData.sourceId;
            PlayerController2 currentPlayer = frag.player;
            if (currentPlayer != null) {
                VideoRequest videoRequest = VideoRequestFactory.create(videoLink, sourceId);
                BitRateMetaInfo metaInfo = videoRequest.getMetaInfo();
                if (metaInfo != null) {
                    // Tags the request's bitrate metadata as a click-triggered play, when that
                    // metadata exists.
                    metaInfo.triggerType = "CLICK";
                }
                AppSettingsManager2.get().getPreloadConfig();
                VideoPreloader preloader = VideoPreloadHolder2.preloader;
                // The preload size is only logged with the request, after play starts.
                int preloadSize = VideoPreloader.getPreloadSize(videoRequest);
                currentPlayer.setPlayerListener(new EffectOnBoardingPlayerListener(frag));
                currentPlayer.play(videoRequest);
                Logger15.log("EffectOnBoardingFragment",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPlay(").append(videoRequest).append("), preloadSize = ").append(preloadSize)));
            }
        }
        return Unit.INSTANCE;
    }

    public OnBoardingPlayAction(EffectOnBoardingFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
        super(0);
    }
}
