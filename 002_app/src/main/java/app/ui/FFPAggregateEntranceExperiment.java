/*
 * Holds the aggregate entrance experiment data and the values derived from it, each behind its own
 * lazy value. The data object comes from settings through FFPAggregateEntranceLoader, and the
 * scene, card-count and cooldown loaders all read their field from that same aggregateDataLazy.
 * Each of the three scene checks combines a per-scene feature flag with membership of that scene's
 * value in the configured scene list. shouldShowEntrance is true when any one of them is.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FFPAggregateEntranceExpData;

import java.util.List;

public final class FFPAggregateEntranceExperiment {
    /**
     * Fallback handed to FFPAggregateEntranceLoader, used when the settings read yields nothing.
     */
    public static final FFPAggregateEntranceExpData defaultAggregateData = new FFPAggregateEntranceExpData(null, null, null, null, null, 31, null);
    public static final LazyValue aggregateDataLazy = LazyFactory.create(new FFPAggregateEntranceLoader());
    public static final LazyValue scenesLazy = LazyFactory.create(new FFPScenesLoader());
    public static final LazyValue recommendCardCountLazy = LazyFactory.create(new FFPRecommendCardCountLoader());
    public static final LazyValue cooldownShowThresholdLazy = LazyFactory.create(new FFPCooldownShowThresholdLoader());
    public static final LazyValue cooldownLoadThresholdLazy = LazyFactory.create(new FFPCooldownLoadThresholdLoader());
    public static final LazyValue cooldownDurationLazy = LazyFactory.create(new FFPCooldownDurationLoader());

    public static final boolean isFollowingListEnabled() {
        List scenes;
        // The flag is tested first, so the scene list is not touched when the flag is off, and a
        // null scene list gives false instead of throwing.
        return FeatureFlagHorizontal.isFollowingFeatureEnabled() && (scenes = (List) scenesLazy.getValue()) != null && scenes.contains(ExposeType.FOLLOWING_LIST.getValue());
    }

    public static final boolean isFriendListEnabled() {
        List scenes;
        return FeatureFlagHorizontal.isFriendFeatureEnabled() && (scenes = (List) scenesLazy.getValue()) != null && scenes.contains(ExposeType.FRIEND_LIST.getValue());
    }

    public static final boolean isInboxPageEnabled() {
        List scenes;
        return FeatureFlagHorizontal.isInboxFeatureEnabled() && (scenes = (List) scenesLazy.getValue()) != null && scenes.contains(ExposeType.INBOX_PAGE.getValue());
    }

    public static final boolean shouldShowEntrance() {
        // Evaluated in the order inbox, following, friend; for example, with the inbox scene
        // enabled the other two checks are never run.
        return isInboxPageEnabled() || isFollowingListEnabled() || isFriendListEnabled();
    }
}
