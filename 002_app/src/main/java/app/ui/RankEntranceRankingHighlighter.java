/*
 * Recolors rank entries on the live rank entrance widget when a competitive-atmosphere config
 * arrives, as a Kotlin function object invoked with that config. For each item in the widget's
 * rank group it first checks, through the widget's data channel, whether the item's primary or
 * secondary rank is paused. Otherwise, an item matching the config's rank type gets the highlight
 * color when its score is within the threshold and the default color when it is not. All coloring
 * goes through the widget's animation manager and is skipped when that manager is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.android.livesdk.rank.api.LiveRankingCompetitiveAtmosphereConfig;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class RankEntranceRankingHighlighter extends Lambda implements Function1 {
    public final RankEntranceWidget widget;

    public RankEntranceRankingHighlighter(RankEntranceWidget rankEntranceWidget) {
        super(1);
        this.widget = rankEntranceWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a RankingCompetitiveAtmosphereConfig; any other type fails the cast
        // with a ClassCastException.
        LiveRankingCompetitiveAtmosphereConfig.RankingCompetitiveAtmosphereConfig rankingCompetitiveAtmosphereConfig = (LiveRankingCompetitiveAtmosphereConfig.RankingCompetitiveAtmosphereConfig) obj;
        RankEntranceWidget rankEntranceWidget = this.widget;
        RankEntranceGroup rankEntranceGroup = rankEntranceWidget.rankGroup;
        // With no rank group or no items nothing is recolored, and Unit is still returned.
        if (rankEntranceGroup != null) {
            List<RankEntranceItem> items = rankEntranceGroup.items;
            if (items != null) {
                for (RankEntranceItem rankEntranceItem : items) {
                    DataChannel dataChannel = rankEntranceWidget.dataChannel;
                    int type = rankEntranceItem.info.rankInfo.type;
                    // A paused rank outside a live link session keeps the default color
                    pausedCheck: {
                        // Only primary and secondary items take part in the pause check; any other
                        // type, or a missing data channel, falls through to the score comparison.
                        if (type == RankTypeV2.SECONDARY.type) {
                            if (dataChannel == null) {
                                break pausedCheck;
                            }
                            RankPauseState pauseState = (RankPauseState) dataChannel.get(SecondaryRankStateChannel.class);
                            // A null pause state or a live link session also falls through, so the
                            // item is treated as active.
                            if (pauseState == null || !pauseState.isPaused() || ServiceLocator.get(IInteractService.class).isLinkSessionAlive()) {
                                break pausedCheck;
                            }
                        } else {
                            if (type != RankTypeV2.PRIMARY.type || dataChannel == null) {
                                break pausedCheck;
                            }
                            RankPauseState pauseState = (RankPauseState) dataChannel.get(PrimaryRankStateChannel.class);
                            if (pauseState == null || !pauseState.isPaused() || ServiceLocator.get(IInteractService.class).isLinkSessionAlive()) {
                                break pausedCheck;
                            }
                        }
                        AnimationManager animationManager = rankEntranceWidget.animationManager;
                        if (animationManager != null) {
                            // The default color is applied to the config's rank type, not to the
                            // item's own type.
                            animationManager.setRankColor(rankingCompetitiveAtmosphereConfig.rankType, rankEntranceWidget.defaultColor);
                        }
                        continue;
                    }
                    int itemType = rankEntranceItem.info.rankInfo.type;
                    int rankType = rankingCompetitiveAtmosphereConfig.rankType;
                    if (itemType == rankType) {
                        long score = rankEntranceItem.score;
                        // Worked example with a threshold of 10: a matching item with score 5 is
                        // highlighted, while a score of 0 or 11 fails this test and gets the
                        // default color below.
                        if (score > 0L && score <= rankingCompetitiveAtmosphereConfig.rankingEntranceHighlightThreshold) {
                            AnimationManager animationManager3 = rankEntranceWidget.animationManager;
                            if (animationManager3 != null) {
                                animationManager3.setRankColor(rankType, ColorUtils.getAttrColor(R.attr.eva, rankEntranceWidget.context));
                            }
                            continue;
                        }
                    }
                    // Items whose type differs from the config's rank type are left untouched.
                    if (itemType == rankType) {
                        AnimationManager animationManager2 = rankEntranceWidget.animationManager;
                        if (animationManager2 != null) {
                            animationManager2.setRankColor(rankType, rankEntranceWidget.defaultColor);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
