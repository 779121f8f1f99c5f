/*
 * Decides on each bind whether the remix bottom button on a detail page is shown, and calls
 * updateVisibility exactly once per bind. AIRemixTheaterSwitch picks the path. The theater path
 * needs the theater service, its enabled settings, a current user whose account type is not 3, and
 * AIFeatureGate. The other path needs AIFeatureGate and enabled remix feature settings. Both paths
 * then use the same test: show the button only for an AI remix aweme that was opened from a remix
 * chain.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.airemix.api.IAIRemixService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFcpDetailPageEntrance;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AIRemixDetailBottomButton extends BaseTagPresenter {

    /**
     * Stored as given at construction and returned by getLifecycle, so the base presenter follows
     * the owner's lifecycle.
     */
    public final Lifecycle lifecycle;

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public AIRemixDetailBottomButton(Lifecycle lifecycle) {
        super("bottom_button_ai_remix_detail_page");
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onBind(Object obj) {
        // The bound object must be a VideoItemParams or null, because any other type throws
        // ClassCastException here.
        VideoItemParams params = (VideoItemParams) obj;
        if (AIRemixTheaterSwitch.isEnabled()) {
            IAITheaterFeatureService.Companion.getClass();
            IAITheaterFeatureService theaterService = AITheaterServiceLocator.getService();
            boolean theaterEnabled = false;
            if (theaterService != null) {
                AITheaterSettings theaterSettings = theaterService.getSettings();
                if (theaterSettings != null && theaterSettings.isFeatureEnabled()) {
                    User curUser = ((UserService2) ServiceLocator3.getUserService()).getCurUser();
                    // A null current user passes this check; only account type 3 is turned away.
                    if (curUser == null || curUser.getAccountType() != 3) {
                        if (AIFeatureGate.isEnabled()) {
                            if (params != null) {
                                Aweme aweme = params.getAweme();
                                BaseFeedPageParams baseFeedPageParams = params.baseFeedPageParams;
                                // Stays false unless every link from params through
                                // baseFeedPageParams, param and navArgModel to the flag is
                                // present, so any null along the way counts as not from a chain.
                                boolean isFromChain = false;
                                if (baseFeedPageParams != null) {
                                    FeedParam param = baseFeedPageParams.param;
                                    if (param != null) {
                                        DetailNavArgModel navArgModel = param.getNavArgModel();
                                        if (navArgModel != null) {
                                            Boolean fromChain = navArgModel.isFromAIRemixChain();
                                            if (fromChain != null) {
                                                isFromChain = fromChain.booleanValue();
                                            }
                                        }
                                    }
                                }
                                // For example, an AI remix aweme whose isFromAIRemixChain is TRUE
                                // shows the button, while the same aweme with a null flag or FALSE
                                // hides it.
                                if (aweme != null && AwemeAIRemixUtils.isAIRemix(aweme) && isFromChain) {
                                    theaterEnabled = true;
                                } else {
                                    theaterEnabled = false;
                                }
                            }
                            // When params is null, theaterEnabled keeps its false default, so the
                            // button is hidden.
                            updateVisibility(theaterEnabled);
                        } else {
                            updateVisibility(false);
                        }
                    } else {
                        updateVisibility(false);
                    }
                } else {
                    // When the theater settings are missing or off, the theater service is
                    // switched to the caption scene before the button is hidden.
                    IAITheaterFcpDetailPageEntrance.Companion.getClass();
                    SceneSwitcher.switchScene(theaterService, CaptionSceneHolder.CAPTION_SCENE);
                    updateVisibility(false);
                }
            } else {
                updateVisibility(false);
            }
        } else if (AIFeatureGate.isEnabled()) {
            IAIRemixService.Companion.getClass();
            AIRemixSettings settings = AiRemixServiceProvider.getService().getFeatureSettings();
            // Null settings count as disabled.
            boolean featureEnabled = settings != null && settings.isFeatureEnabled();
            if (featureEnabled) {
                boolean canShow2 = false;
                if (params != null) {
                    Aweme aweme = params.getAweme();
                    BaseFeedPageParams baseFeedPageParams = params.baseFeedPageParams;
                    boolean isFromChain = false;
                    if (baseFeedPageParams != null) {
                        FeedParam param = baseFeedPageParams.param;
                        if (param != null) {
                            DetailNavArgModel navArgModel = param.getNavArgModel();
                            if (navArgModel != null) {
                                Boolean fromChain = navArgModel.isFromAIRemixChain();
                                if (fromChain != null) {
                                    isFromChain = fromChain.booleanValue();
                                }
                            }
                        }
                    }
                    // Uses the same show rule as the theater path: a non-null AI remix aweme that
                    // was opened from a remix chain.
                    if (aweme != null && AwemeAIRemixUtils.isAIRemix(aweme) && isFromChain) {
                        canShow2 = true;
                    }
                }
                if (canShow2) {
                    updateVisibility(true);
                } else {
                    updateVisibility(false);
                }
            } else {
                updateVisibility(false);
            }
        } else {
            updateVisibility(false);
        }
    }
}
