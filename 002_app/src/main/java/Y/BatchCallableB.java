/*
 * Wraps one background task as a Callable in the same way as its sibling: a payload and an integer
 * selector are captured, and call() maps selectors 0 to 7 onto eight static task methods that cast
 * the payload to their own type. Each task wraps its work in TraceLogger.begin and end with a
 * fixed label. The largest task builds and sends a video-play enter event from a playlist
 * fragment's state and, for pages reached from search, also logs a search video-play event with a
 * computed list position. The others load feed data, pick a repository and decide a flag, send two
 * network requests, delete temporary files or invoke a function.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.Result2;
import X.EnterMethodType;
import X.StringUtils4;
import X.LogConfig;
import X.PlayCounter;
import X.SearchServiceProxy;
import X.AwemeAuthorCheck;
import X.AwemeBubbleHelper;
import X.HttpClient;
import X.FromGroupIdHelper;
import X.UrlConstants;
import X.EnterEventBuilder;
import X.RedDotManager3;
import X.FlagLiveData;
import X.PlaylistState;
import X.MixEventInfo;
import X.FeatureFlags109;
import X.DataFetcher;
import X.TempFileCleaner;
import X.SearchVideoPlayEvent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.mob.ISearchResultStatistics;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.legacy.SearchResultStatisticsImpl;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM;
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.series.feed.tab.common.repo.SeriesFeedRepository;
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM;
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService;
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager;
import com.ss.android.ugc.profile.business.profile.tab.presenter.UserIdResponse;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several background tasks, picked by the selector, on the given payload.
 */
public class BatchCallableB implements Callable {
  /**
   * Chooses the task run by call(); values outside 0 to 7 yield null.
   */
  public final int selector;

  /**
   * Cast by each task to its own expected type; the push-off request expects an Object array
   * instead of a single object.
   */
  public Object payload;

  public BatchCallableB(Object payload, int selector) {
    this.selector = selector;
    this.payload = payload;
  }

  public static final Object refreshWhenSkylight(BatchCallableB callable) throws InterruptedException, ExecutionException {
    TraceLogger.begin("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$2");
    SkylightBlocks blocks = ((BaseSeriesSkyLightVM)callable.payload).getSkylightBlocks().fetch(false, false);
    // fetch may return null, so an empty SkylightBlocks built with null stands in, and callers
    // always get a non-null result.
    SkylightBlocks result = (blocks != null) ? blocks : new SkylightBlocks(null);
    TraceLogger.end("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$2");
    return result;
  }

  public static final Object loadData(BatchCallableB callable) {
    TraceLogger.begin("DramaTopTabMainViewModel@c9d0.loadData$2");
    // The fetcher's result is boxed into Result2 so it can travel through the untyped Object
    // return of call().
    Result2 result = Result2.box_impl(((DataFetcher)callable.payload).fetch());
    TraceLogger.end("DramaTopTabMainViewModel@c9d0.loadData$2");
    return result;
  }

  public static final Object mobVideoPlayEvent(BatchCallableB callable) {
    TraceLogger.begin("MixVideoPlayDetailPageFragment@cd0f.mobVideoPlayEvent$1");
    MixVideoPlayDetailPageFragment fragment = (MixVideoPlayDetailPageFragment)callable.payload;
    Aweme aweme = fragment.aweme;
    // With no aweme on the fragment, no event is built or sent, but the task still returns Unit.
    if(aweme != null) {
      Music music = aweme.getMusic();
      String searchEventType = "";
      String musicId;
      boolean isPgc;
      // With music present, musicId is its id as a string and isPgc tells whether matched PGC
      // sound info exists; with no music both fall back, to "" and false.
      if(music != null) {
        musicId = String.valueOf(aweme.getMusic().getId());
        isPgc = aweme.getMusic().getMatchedPGCSoundInfo() != null;
      } else {
        isPgc = false;
        musicId = "";
      } 
      MixEventInfo mixEventInfo = fragment.mixEventInfo;
      String eventType;
      // eventType is "" when either the mix info or its event type is null; the same fallback is
      // repeated below for eventType2 and searchEventType.
      if(mixEventInfo == null || (eventType = mixEventInfo.getMEventType()) == null) {
        eventType = "";
      } 
      String playlistPreviousPage = fragment.playlistState.getPlaylistPreviousPage();
      boolean isBottomBar = aweme.getBottomBarModel() != null;
      EnterEventBuilder builder = new EnterEventBuilder();
      builder.previousPage = fragment.playlistState.getPreviousPage();
      builder.previousPagePosition = fragment.playlistState.getPreviousPagePosition();
      builder.isBottomBar = isBottomBar;
      builder.from = fragment.getFrom().getFrom();
      builder.eventType = eventType;
      builder.enterMethod = "enter";
      builder.setPageType(fragment.playlistState.getPageType(), aweme);
      AwemeAuthorCheck.check(aweme);
      // The shared static counter is incremented before it is read, so if it held 4, this event
      // records 5 and the counter stays at 5.
      builder.count = ++PlayCounter.count;
      builder.enterMethodType = EnterMethodType.current().name();
      // groupId carries the music id string computed above, which is "" when the aweme has no
      // music.
      builder.groupId = musicId;
      builder.isPgc = isPgc;
      builder.highlighted = AwemeBizExtKt.isHighlighted(aweme);
      MixEventInfo mixInfo = fragment.mixEventInfo;
      builder.mixId = (mixInfo != null) ? mixInfo.getMixId() : null;
      builder.playlistSearchId = fragment.playlistState.getPlaylistSearchId();
      builder.fromVideo = fragment.playlistState.isFromVideo();
      builder.categoryName = fragment.playlistState.getCategoryName();
      MixEventInfo currentMixInfo = fragment.mixEventInfo;
      String eventType2;
      if(currentMixInfo == null || (eventType2 = currentMixInfo.getMEventType()) == null) {
        eventType2 = "";
      } 
      builder.eventType2 = eventType2;
      builder.lastGroupId = fragment.playlistState.getLastGroupId();
      builder.prevPlaylistPage = playlistPreviousPage;
      builder.enterPlaylistGroupId = fragment.playlistState.getEnterPlaylistGroupId();
      Video video = aweme.getVideo();
      UrlModel playAddr;
      String playAddrKey;
      // playAddrKey stays null unless the aweme has both a video and a play address.
      if(video != null && (playAddr = video.getPlayAddr()) != null) {
        playAddrKey = playAddr.getaK();
      } else {
        playAddrKey = null;
      } 
      builder.audioUrl = StringUtils4.check(playAddrKey);
      // Encodes the standard check as 1 or 0, while bubbleFlag keeps the boolean form.
      builder.isStandard = AwemeBubbleHelper.isStandard(aweme) ? 1 : 0;
      builder.bubbleFlag = AwemeBubbleHelper.hasBubble(aweme);
      builder.searchType = fragment.playlistState.getSearchType();
      // The extra map's value is cast to String, so a non-String stored under this key would throw
      // here.
      builder.putParam("playlist_session_id", (String)fragment.playlistState.getExtra().get("playlist_session_id"));
      builder.setFromGroupId(FromGroupIdHelper.resolve(fragment.playlistState.getPreviousPage(), fragment.playlistState.getFromGroupId()));
      SearchServiceProxy searchService = SearchServiceProxy.instance;
      // Search parameters are added only if either the event type or the playlist previous page is
      // recognised as a search query. The aweme_id parameter is added within that branch only when
      // the aid is non-empty.
      if((searchService.hasSearchQuery(eventType)) || (searchService.hasSearchQuery(playlistPreviousPage))) {
        if(!TextUtils.isEmpty(aweme.getAid())) {
          builder.putParam("aweme_id", aweme.getAid());
        } 
        builder.putSearchParams(searchService.fetchSearchParams(eventType, playlistPreviousPage));
      } 
      // The enter event is sent before the search-result check, so it goes out whether or not the
      // search logging below runs.
      builder.send();
      String previousPage = fragment.playlistState.getPlaylistPreviousPage();
      // Search video-play logging happens only when the playlist previous page is exactly
      // "search_result" or "general_search".
      if((TextUtils.equals(previousPage, "search_result")) || (TextUtils.equals(previousPage, "general_search"))) {
        long count;
        // The same flag chooses both the count source and the list searched below, so count and
        // index always come from the same view model.
        if(!FeatureFlags109.isEnabled()) {
          count = fragment.getMixVideosVm().totalCount;
        } else {
          PlaylistState playlist = fragment.getPlaylistConsumptionVm().playlistState;
          count = playlist.indexOffset;
        } 
        // A positive count is shifted by one; a count of zero stays zero.
        if(count > 0L) {
          count += 1L;
        }
        int index;
        if(!FeatureFlags109.isEnabled()) {
          List<Aweme> items = fragment.getMixVideosVm().vmDispatcher.getState().items;
          index = MixVideoPlayDetailPageFragment.indexOfAweme(fragment.aweme, items);
        } else {
          List<Aweme> list = fragment.getPlaylistConsumptionVm().getAwemeList();
          index = MixVideoPlayDetailPageFragment.indexOfAweme(fragment.aweme, list);
        } 
        long offset = index;
        // The position is count plus index only when the index is positive. For example, count 10
        // becomes 11 and index 3 gives 14; an index of 0 or below gives -1.
        long position = (offset > 0L) ? count + offset : -1L;
        if(!TextUtils.equals(previousPage, "search_result")) {
          TextUtils.equals(previousPage, "search_for_you_list");
        }
        ISearchResultStatistics statistics = SearchResultStatisticsImpl.getInstance();
        Aweme currentAweme = fragment.aweme;
        MixEventInfo latestMixInfo = fragment.mixEventInfo;
        if(latestMixInfo != null) {
          String latestEventType = latestMixInfo.getMEventType();
          if(latestEventType != null) {
            searchEventType = latestEventType;
          }
        }
        // The event uses the fixed name "search_video_play", -1 and an empty string alongside the
        // aweme, event type, previous page and computed position.
        statistics.logVideoPlay(new SearchVideoPlayEvent("search_video_play", currentAweme, searchEventType, -1L, previousPage, "", position));
      } 
    } 
    Object object = Unit.INSTANCE;
    TraceLogger.end("MixVideoPlayDetailPageFragment@cd0f.mobVideoPlayEvent$1");
    return object;
  }

  public static final Object handleInit(BatchCallableB callable) {
    TraceLogger.begin("SeriesTopTabVM@c168.handleInit$1");
    SeriesTopTabVM viewModel = (SeriesTopTabVM)callable.payload;
    Object repository;
    // A negative page index uses the lazily created repository. Otherwise the cached one is used,
    // and on first use it is filled from the shared SeriesFeedRepository instance so later calls
    // reuse it.
    if(viewModel.pageIndex < 0) {
      repository = viewModel.repositoryLazy.getValue();
    } else {
      repository = viewModel.cachedRepository;
      if(repository == null) {
        SeriesFeedRepository seriesFeedRepository = SeriesFeedRepository.instance;
        repository = seriesFeedRepository;
        viewModel.cachedRepository = seriesFeedRepository;
      } 
    } 
    repository.getClass();
    DramaFeedRecommendService.instance.getClass();
    boolean canShowRedDot = RedDotManager3.get().canShow();
    int level = LogConfig.level;
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("handleInit, red dot canShow: ").append(canShowRedDot));
    // The live-data value is unboxed, so it must be non-null here. The result is true only when
    // that flag is set and the red dot cannot be shown.
    boolean show = (Boolean)FlagLiveData.liveData.getValue() && !canShowRedDot;
    TraceLogger.end("SeriesTopTabVM@c168.handleInit$1");
    return Boolean.valueOf(show);
  }

  public static final Object sendPushOffRequest(BatchCallableB callable) throws InterruptedException {
    // The payload must be an array of at least five elements: two Longs at indexes 0 and 1, then
    // three Strings at indexes 2 to 4.
    Object[] args = (Object[])callable.payload;
    TraceLogger.begin("FeedbackPushOffReasonsPresenter@286d.bindModel$1$sendRequest$1L");
    BaseResponse response = PushSettingsApiManager.sendPushOffFeedback((Long)args[0], (Long)args[1], (String)args[2],
        (String)args[3], (String)args[4]);
    TraceLogger.end("FeedbackPushOffReasonsPresenter@286d.bindModel$1$sendRequest$1L");
    return response;
  }

  public static final Object deleteTempFiles(BatchCallableB callable) {
    TraceLogger.begin("ProfileAigcAvatarViewModel@7228.deleteTempFiles$1");
    TempFileCleaner cleaner = TempFileCleaner.instance;
    Context context = (Context)callable.payload;
    cleaner.getClass();
    // Cleaning needs the Context payload, presumably to locate the temporary files; the shared
    // cleaner instance is only checked for null.
    TempFileCleaner.clean(context);
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("ProfileAigcAvatarViewModel@7228.deleteTempFiles$1");
    return unit;
  }

  public static final Object sendUserIdRequest(BatchCallableB callable) {
    TraceLogger.begin("UserIdPresenter@6d38.bindModel$1$sendRequest$1");
    // The URL is the builder's toString() output, so any query parameters the caller appended are
    // part of the request.
    String str = ((Uri.Builder)callable.payload).toString();
    String apiHost = UrlConstants.API_HOST;
    // exit() is called only when enter() returned true, keeping the method-id bracketing balanced.
    boolean entered = MethodIDManager.enter(202193);
    // The JSON response is parsed into UserIdResponse and returned as is.
    Object userIdResponse = HttpClient.instance.apiExecuteGetJSONObject(str, UserIdResponse.class, "", true, null, null);
    if (entered) {
      MethodIDManager.exit();
    } 
    TraceLogger.end("UserIdPresenter@6d38.bindModel$1$sendRequest$1");
    return userIdResponse;
  }

  public static final Object invokeFunction(BatchCallableB callable) {
    TraceLogger.begin("MovieDetailPresenter@d088.sam$java_util_concurrent_Callable$0");
    // Unlike the Unit-returning tasks, this one returns whatever the wrapped function produces,
    // null included.
    Object object1 = ((Function0)callable.payload).invoke();
    TraceLogger.end("MovieDetailPresenter@d088.sam$java_util_concurrent_Callable$0");
    return object1;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    // Each case returns at once; any selector outside 0 to 7 falls through to a null result.
    switch (this.selector) {
      case 0: return invokeFunction(this);
      case 1: return refreshWhenSkylight(this);
      case 2: return loadData(this);
      case 3: return mobVideoPlayEvent(this);
      case 4: return handleInit(this);
      case 5: return sendPushOffRequest(this);
      case 6: return deleteTempFiles(this);
      case 7: return sendUserIdRequest(this);
    } 
    return null;
  }
}
