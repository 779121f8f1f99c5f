/*
 * Declares the story feature's service contract as one interface with no fields or default bodies,
 * so every behavior comes from an implementation. Most members are getters that hand out
 * collaborator objects such as preloaders, repositories, trackers and sub-services. Some getters
 * are keyed by a LifecycleOwner, a String or an AbilityHost. The rest are boolean queries and
 * commands for loading, publishing, viewing, deleting, refreshing and releasing stories. The
 * interface itself states no call order between these members.
 */
package com.ss.android.ugc.aweme.story;

import helpers.AbilityHost;
import app.ui.AddYoursMeta;
import app.ui.AwemeListListener;
import helpers.AwemeRef;
import app.ui.AwemeRepository;
import app.ui.AwemeShareSender;
import app.ui.CardCallback;
import app.ui.DraftTask;
import app.ui.FeedGate;
import app.ui.FeedPanelEntranceAbility;
import app.ui.GroupStoryPreloader;
import app.ui.GuideCardSource;
import helpers.HostActivity;
import app.ui.LongPressTracker;
import helpers.ShareDispatcher;
import app.ui.SharedElementTransitionHelper;
import helpers.StoryAnalytics;
import helpers.StoryBubbleView;
import helpers.StoryCollector;
import helpers.StoryEventBus;
import helpers.StoryFeedRepository;
import helpers.StoryFriendsCache;
import helpers.StoryGuideHelper;
import helpers.StoryInteractor;
import helpers.StoryListModel;
import helpers.StoryListener;
import helpers.StoryPageArgs;
import helpers.StoryPromptHelper;
import helpers.StoryPublishState;
import helpers.StoryRecordHelper;
import helpers.StoryRepository;
import helpers.StoryTrackController;
import helpers.StoryUploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.story.api.IStoryFollowUpPublishService;
import com.ss.android.ugc.aweme.story.celebration.IStoryCelebrationService;
import com.ss.android.ugc.aweme.story.friends.IStoryFriendsService;
import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService;
import com.ss.android.ugc.aweme.story.homepage.StoryMainTrackService;
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService;
import com.ss.android.ugc.aweme.story.preload.v2.IStoryPreloaderV2;
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IStoryService {
   public void addStoryListener(final StoryListener l);
   public void clear();
   public void deleteStory(final Aweme aweme);
   public boolean dispatchStoryTouch(final AbilityHost host, final Fragment fragment, final MotionEvent event);
   public AwemeShareSender getStoryCoordinator();
   public CardCallback getStoryPlayer();
   public StoryCollector getStoryCollector();
   public GuideCardSource getStoryCacheManager();
   public LongPressTracker getStoryDownloader();
   /**
    * Takes a LifecycleOwner, and nothing in the signature says whether two calls with the same
    * owner return the same preloader.
    */
   public GroupStoryPreloader getGroupStoryPreloader(final LifecycleOwner l);
   public IStoryPreloaderV2 getPreloaderV2();
   public FeedGate getStoryDataSource();
   public StoryFeedRepository getStoryFeedRepository();
   public StoryFriendsCache getStoryFriendsCache();
   public StoryGuideHelper getStoryGuideHelper();
   public StoryHomepageService getStoryHomepageService();
   public IStoryInboxService getStoryInboxService();
   public StoryInteractor getStoryInteractor();
   /**
    * Returns a raw List, so element types are unchecked and callers must cast; initialPos is an
    * int passed alongside the Aweme.
    */
   public List getStoryItems(final int initialPos, final Aweme aweme);
   public String getStoryLabel(final Aweme aweme);
   public StoryMainTrackService getStoryMainTrackService();
   public AwemeListListener getStoryMediaCache();
   public String getStoryDesc(final Aweme aweme);
   public StoryAnalytics getStoryAnalytics();
   public StoryPromptHelper getStoryPromptHelper();
   public StoryPublishState getStoryPublishState();
   public SharedElementTransitionHelper getStoryReporter();
   public IStoryRevealService getRevealService();
   public StoryRecordHelper getStoryRecordHelper();
   public AwemeRepository getStoryTimeline();
   public StoryTrackController getStoryTrackController();
   public StoryUploader getStoryUploader();
   public FeedPanelEntranceAbility getStoryFollowHelper();
   /**
    * Both this and the next getter are keyed by a String, so the object returned may differ per
    * target or story id.
    */
   public StoryRepository getStoryRepository(final String target);
   public DraftTask getStoryViewerState(final String targetStoryId);
   public ShareDispatcher getStoryConfig();
   /**
    * Bounds and thumbnail are read per AbilityHost, so each host can yield its own RectF in float
    * coordinates and its own Bitmap.
    */
   public RectF getStoryBounds(final AbilityHost view);
   public Bitmap getStoryThumbnail(final AbilityHost view);
   public StoryEventBus getStoryEventBus();
   public IStoryFollowUpPublishService getFollowUpPublishService();
   public StoryBubbleView getStoryBubbleView(final Context context);
   /**
    * musicTrackList uses an upper-bounded wildcard, so a list of any NormalTrackTimeStamp subtype
    * is accepted and an implementation can read from it but cannot add non-null items; the two
    * float coordinates and the boolean result pass through unchanged in meaning to the
    * implementation.
    */
   public boolean handleStoryDrag(
      final float bubbleCenterX,
      final float bubbleRelCenterY,
      List<? extends NormalTrackTimeStamp> musicTrackList,
      final AddYoursMeta addYoursMeta,
      final Context context,
      final Fragment fragment
   );
   public boolean isStoryEnabled();
   public boolean isStoryLoading();
   public boolean isStoryMuted();
   public boolean isStoryOwnedBy(final String uid);
   public boolean isStoryPlaying();
   public boolean isStoryShowing(final AbilityHost host);
   public boolean isPreloadEnabled();
   public boolean isStoryExpired(final Aweme aweme);
   /**
    * T ties the model to the mapper: itemMapper must accept the same StoryListModel subtype passed
    * as listModel and return a list of Aweme or a subtype, so a mapper written for a model
    * subclass cannot be paired with a plain StoryListModel.
    */
   public <T extends StoryListModel> void loadStoryList(
      final String listName,
      final T listModel,
      final Function1<? super T, ? extends List<? extends Aweme>> itemMapper
   );
   public void markStoryViewed(final Aweme story, final String action);
   /**
    * The story arrives as an AwemeRef rather than an Aweme, and the boolean result goes back to
    * the caller.
    */
   public boolean openStoryPage(
      final Fragment fragment,
      final AwemeRef story,
      final String recType,
      final String triggerSource,
      final StoryPageArgs args
   );
   public void preloadStory();
   /**
    * isPublic and isHideStoryAfter24H are primitives, but visibilityMode is a boxed Integer and
    * may be null. onPositiveClick receives a String and a HashMap of String pairs and returns a
    * boxed Boolean, so a Kotlin caller can pass a lambda. storyDuration is an int whose unit the
    * signature does not fix.
    */
   public void publishStoryFromDraft(
      final String publishText,
      final User user,
      final String recType,
      final String enterType,
      final boolean isPublic,
      final int storyDuration,
      final Integer visibilityMode,
      final Function2<? super String, ? super HashMap<String, String>, Boolean> onPositiveClick,
      final boolean isHideStoryAfter24H
   );
   public void refreshStory();
   public void releaseStory();
   public void reportStoryError(final int errorType, final String msg, final String code, final String storyId);
   public void removeStoryById(final String id);
   public void setStoryTabIndex(final int value);
   public void setStoryVisible(final AbilityHost view, final boolean visible);
   public void updateStoryTitle(final AbilityHost instance, final String tabName);
   public void notifyStoryChanged(final int value, final HostActivity activity);
   public NetworkPartner getNetworkPartner();
   public IStoryFriendsService getFriendsService();
   public IStoryCelebrationService getCelebrationService();

   public int getTag();
}
