/*
 * Kotlin setState reducer that returns a copy of a ProfileState with guideCardOnDisplay set to
 * false and isBlankWorkShow set to the captured flag, passing every other field through. As with
 * any positional copy, the argument order must match the copy parameters exactly, and any change
 * to ProfileState's fields means updating this call.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

import kotlin.jvm.functions.Function1;

public final class ProfileStateFlagUpdater extends Lambda implements Function1<ProfileState, ProfileState> {
    /**
     * Always false, since the constructor takes no argument for it, so this reducer only ever sets
     * guideCardOnDisplay to false.
     */
    public final boolean guideCardOnDisplay;
    public final boolean flag;

    public ProfileStateFlagUpdater(boolean flag) {
        super(1);
        this.guideCardOnDisplay = false;
        // flag is the only value the caller supplies, and it ends up as isBlankWorkShow.
        this.flag = flag;
    }

    @Override
      public final ProfileState invoke(ProfileState $this$setState) {
      // The two replaced values sit between shouldShowViewerDialog and aigcNavMetadata; both are
      // booleans, so swapping them would quietly set each field to the other's value.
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
              guideCardOnDisplay,
              flag,
              $this$setState.aigcNavMetadata,
              $this$setState.targetTab,
              $this$setState.needRefreshAwemeListEvent,
              $this$setState.needRefreshPhotoModeAwemeMuteEvent,
              $this$setState.photoTopicProfileBannerEvent,
              $this$setState.csiBanner,
              $this$setState.guideCreateVideoWithEffectModel,
              $this$setState.isBottomBannerCheckComplete,
              $this$setState.publishAwemeRefreshed,
              $this$setState.isRefreshing,
              $this$setState.isLocating);
    }
}
