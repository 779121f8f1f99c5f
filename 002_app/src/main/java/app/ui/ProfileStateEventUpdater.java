/*
 * Kotlin setState reducer that returns a copy of a ProfileState in which only
 * publishAwemeRefreshed changes, becoming a new ValueHolder that wraps eventFlag. The copy call is
 * positional, so each argument must sit where the matching copy parameter is. Adding, removing or
 * reordering ProfileState fields means updating this list, and an argument of matching type put in
 * the wrong place would land in the wrong field without a compile error.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

import kotlin.jvm.functions.Function1;

public final class ProfileStateEventUpdater extends Lambda implements Function1<ProfileState, ProfileState> {
    /**
     * Captured once when the reducer is built; each invoke wraps it in a new ValueHolder.
     */
    public final boolean eventFlag;

    public ProfileStateEventUpdater(boolean eventFlag) {
        super(1);
        this.eventFlag = eventFlag;
    }

    @Override
    public final ProfileState invoke(ProfileState $this$setState) {
        // Making the holder on every call gives each state update its own object, even when
        // eventFlag repeats.
        ValueHolder valueHolder = new ValueHolder(eventFlag);
        // Every argument except the holder is passed through unchanged; the holder takes the slot
        // just before isRefreshing.
        return $this$setState.copy($this$setState.uid,
                $this$setState.suid,
                $this$setState.user,
                $this$setState.sourceAweme,
                $this$setState.loadAvatar,
                $this$setState.avatarClickCount,
                $this$setState.curTabType,
                $this$setState.userVisibleHint,
                $this$setState.needUpdateAvatarUrl,
                $this$setState.livePreviousPage,
                $this$setState.isFromMain,
                $this$setState.isFirstNodeShow,
                $this$setState.enterFrom,
                $this$setState.isPostGuideShow,
                $this$setState.isPostAwemeEmpty,
                $this$setState.isPostAndDraftEmpty,
                $this$setState.isGuideUserCard,
                $this$setState.isPublishTabEmpty,
                $this$setState.isPostAwemeEmptyWhenPrivateShow,
                $this$setState.needShowProfileCollectionGuide,
                $this$setState.triggerCopyrightViolationSnackBarEvent,
                $this$setState.isAvatarClicked,
                $this$setState.isBackgroundCoverClicked,
                $this$setState.currentDownloadSetting,
                $this$setState.onHiddenChanged,
                $this$setState.fromSearch,
                $this$setState.shouldShowViewerEntranceTips,
                $this$setState.shouldShowViewerDialog,
                $this$setState.guideCardOnDisplay,
                $this$setState.isBlankWorkShow,
                $this$setState.aigcNavMetadata,
                $this$setState.targetTab,
                $this$setState.needRefreshAwemeListEvent,
                $this$setState.needRefreshPhotoModeAwemeMuteEvent,
                $this$setState.photoTopicProfileBannerEvent,
                $this$setState.csiBanner,
                $this$setState.guideCreateVideoWithEffectModel,
                $this$setState.isBottomBannerCheckComplete,
                valueHolder,
                $this$setState.isRefreshing,
                $this$setState.isLocating);
    }
}
