/*
 * Keeps the state behind a swipeable list of recommended-user cards. It holds the loaded card
 * lists, applies load results and click events to a RecSwipeState through setState actions, and
 * starts background tasks for card details, changed videos and placed users in the view model
 * scope. Paged results arrive in onLoadResult, which appends items through CardListOps, updates
 * state and, on the first page, prefetches avatar colors and stores a cache timestamp;
 * isCacheValid later uses that state, the card list and expireTime to decide whether cached cards
 * can be reused. Taps and long presses record a CardEventType, log a follow impression and open a
 * profile or a feedback sheet.
 */
package com.ss.android.ugc.aweme.relation.feed.v4;

import app.ui.AutoScrollAbilityRegistry;
import app.AwemeChangedTask;
import app.ui.AwemeRef;
import app.ui.BleLogLevel;
import app.ui.BleLogger;
import app.CacheWindowConfig;
import app.CardActionType;
import app.ui.CardEventType;
import app.CardListHost;
import app.CardListOps;
import app.CardNavigator;
import app.ui.CardStyleType;
import app.CardTimeStore;
import app.CompleteState;
import app.ConsoleLog;
import app.ui.ContextUtils;
import app.CoroutineLauncher;
import app.DisposableBag;
import app.FeedSource;
import app.FetchCardDetailTask;
import app.FetchHandle;
import app.ui.FewerLikeHandler;
import app.FlyColorCallback;
import app.FlyColorHolder;
import app.FlyColorManager;
import app.FlyColorTask;
import app.FlyColorUtils;
import app.HostActivity;
import app.ImageLoader;
import app.ImageRequest;
import app.ui.ImpressionEventBuilder;
import app.LazyFactory;
import app.LazyInitConfig;
import app.LazyValue;
import app.ListUtils;
import app.LoadComplete;
import app.LoadError;
import app.LoadErrorAction;
import app.LoadResult;
import app.LoadSuccess;
import app.LoadSuccessAction;
import app.LogConfig;
import app.LoggerHolder;
import app.LongPressListener;
import app.MainDispatcherHolder;
import app.PrefetchSwitch;
import app.PrepareSessionAction;
import app.ui.RecSwipeState;
import app.RemoveCardAction;
import app.RequestIdReportSetting;
import app.RequestIdReportSwitch;
import app.RequestPlaceUserTask;
import app.ResetStateAction;
import app.SessionIdFactory;
import app.SessionInfo;
import app.StringBuilderUtils;
import app.SuccessResult;
import app.TaskDispatcher;
import app.TaskDispatchers;
import app.TaskScope;
import app.TimeSpanBuilder;
import app.TimeSpanMath;
import app.TimeSpanUnit;
import app.ToastHelper;
import app.ui.UnknownStateException;
import app.UpdateStateAction;
import app.UserImpressionReporter;
import app.UserResp;
import app.UserRespHolder;
import app.UserRespRegistry;
import app.ui.ViewState;
import app.ViewportHolder;
import app.ViewportMetrics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.FypAutoScrollService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.api.PlaceUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecSwipeViewModel extends AssemViewModel implements CardListHost {
   public SessionInfo sessionInfo;
   public FlyColorManager flyColorManager;
   public BleLogger logger;
   public UserResp userResp;
   /**
    * Video whose author is swapped to the clicked or current card user before reporting, so
    * impression events and logs describe that user.
    */
   public Aweme currentAweme;
   public int cursorPos;
   public int scrollIndex;
   public int retryCount;
   public int lastPosition;
   public boolean loading;
   /**
    * Wall-clock deadline in milliseconds; isCacheValid compares it with
    * System.currentTimeMillis().
    */
   public long expireTime;
   public Integer position;
   public AwemeRef clickedCard;
   // A negative mode makes the getters below use lazy delegates instead of null-checked fields
   public final int lazyMode = LazyInitConfig.MODE;
   public final LazyValue viewportLazy = lazyMode < 0 ? LazyFactory.create(new ViewportHolder()) : null;
   public String eventType = "";
   public boolean hasMore = true;
   /**
    * Maps a user uid to the relation-label flag; reportFollowShow and onCardClick read it by the
    * current author's or clicked card's uid.
    */
   public final Map<String, Boolean> followLabels = new LinkedHashMap<>();
   public final LazyValue loggerLazy = lazyMode < 0 ? LazyFactory.create(new LoggerHolder()) : null;
   public final DisposableBag disposables = new DisposableBag();
   public final LazyValue flyColorLazy = lazyMode < 0 ? LazyFactory.create(new FlyColorHolder(this)) : null;
   public final LazyValue userRespLazy = lazyMode < 0 ? LazyFactory.create(new UserRespHolder()) : null;
   /**
    * Copy-on-write lists give iterators a snapshot, so cards can be added or removed while another
    * caller is iterating.
    */
   public final CopyOnWriteArrayList<AwemeRef> cards = new CopyOnWriteArrayList<>();
   public final CopyOnWriteArrayList<AwemeRef> backupCards = new CopyOnWriteArrayList<>();
   public final boolean autoRefresh;
   public final TaskScope scope;

   public RecSwipeViewModel() {
      // The only constructor sets this to true, so isCacheValid and refreshIfLoading always reset
      // the cards.
      autoRefresh = true;
      // Captured once and returned by getScope; several methods still fetch the view model scope
      // directly, which resolves to the same scope.
      scope = ViewModelKt.getViewModelScope(this);
   }

   public final void resetCards() {
      CardListOps.resetCards(this);
   }

   public final void resetState() {
      setState(new ResetStateAction(this));
   }

   @Override
   public final long getExpireTime() {
      return expireTime;
   }

   @Override
   public final void resetRetryCount() {
      retryCount = 0;
   }

   @Override
   public final ViewState defaultState() {
      return new RecSwipeState(0);
   }

   @Override
   public final String getEventType() {
      return eventType;
   }

   @Override
   public final CopyOnWriteArrayList<AwemeRef> getCards() {
      return cards;
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // The shared bag is disposed after the superclass cleanup, which also disposes the
      // color-fetch work the FlyColorManager registers when it was built around this bag.
      disposables.dispose();
   }

   public final void fetchCurrentCardDetail() {
      // Nothing is fetched until the state has a current user; the detail task then runs on the IO
      // dispatcher.
      AwemeRef user = ((RecSwipeState) getState()).currentUser;
      if (user != null) {
         int logLevel = LogConfig.LEVEL;
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), TaskDispatchers.IO, null,
                 new FetchCardDetailTask(this, user, null), 2);
      }
   }

   @Override
   public final CopyOnWriteArrayList<AwemeRef> getBackupCards() {
      return backupCards;
   }

   public final TaskScope getScope() {
      return scope;
   }

   public final boolean hasDislikeClick() {
      return ((RecSwipeState) getState()).clickEvents.contains(CardEventType.CLICK_LONG_PRESS_DISLIKE);
   }

   public final boolean hasCloseClick() {
      return ((RecSwipeState) getState()).clickEvents.contains(CardEventType.CLICK_CLOSE);
   }

   public final boolean hasOtherClicks() {
      // Works on a copy and drops close and long-press-dislike events; for example [CLICK_CLOSE,
      // CLICK_CARD] leaves CLICK_CARD and returns true, while [CLICK_CLOSE] alone returns false.
      List events = ListUtils.copyOf(((RecSwipeState) getState()).clickEvents);
      ArrayList others = new ArrayList<>();
      for (Object event : events) {
         if (event != CardEventType.CLICK_CLOSE && event != CardEventType.CLICK_LONG_PRESS_DISLIKE) {
            others.add(event);
         }
      }
      return !others.isEmpty();
   }

   public final boolean isClickStateEmpty() {
      return ((RecSwipeState) getState()).clickEvents.isEmpty();
   }

   public final boolean isLoading() {
      return loading;
   }

   @Override
   public final boolean isAutoRefresh() {
      return autoRefresh;
   }

   public final void refreshIfLoading(String dataKey) {
      // Does nothing unless a load is in progress; it then clears the flag before resetting, so a
      // second call right after is a no-op.
      if (isLoading()) {
         setLoading(false);
         if (isAutoRefresh()) {
            resetCards();
         }
         resetState();
      }
   }

   @Override
   public final void setScrollIndex(int index) {
      scrollIndex = index;
   }

   @Override
   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   @Override
   public final CopyOnWriteArrayList<AwemeRef> getCardsByType(String eventType) {
      return CardListOps.getCardsByType(this, eventType);
   }

   @Override
   public final void setCursorPos(int pos) {
      cursorPos = pos;
   }

   @Override
   public final void setExpireTime(long time) {
      expireTime = time;
   }

   @Override
   public final boolean isCacheValid(String eventType) {
      // The reset runs before the list is read, so the size check sees the list as it is after the
      // reset.
      if (autoRefresh) {
         CardListOps.resetCards(this);
      }
      CopyOnWriteArrayList<AwemeRef> realDataList = CardListOps.getCardsByType(this, eventType);
      List<AwemeRef> items = ((RecSwipeState) getState()).listState.getItems();
      Integer itemCount = items != null ? Integer.valueOf(items.size()) : null;
      int logLevel = LogConfig.LEVEL;
      // These builders are only formatted and returned to the pool; nothing is written to a log
      // here.
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("real data size is ").append(itemCount));
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("current list size is ").append(realDataList.size()));
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("getState().listState is ")
              .append(((RecSwipeState) getState()).listState)
              .append(", SystemClock.elapsedRealtime is ").append(System.currentTimeMillis() < expireTime));
      // All three must hold: a success list state, at least one card for the event type, and a
      // current time before expireTime; for example, with expireTime = now + 1000, a success state
      // and two cards return true, while an empty list or an expired deadline returns false.
      return ((RecSwipeState) getState()).listState instanceof SuccessResult && realDataList.size() > 0
              && System.currentTimeMillis() < expireTime;
   }

   @Override
   public final void onAwemeChanged(Aweme aweme) {
      CoroutineLauncher.launch(getScope(), null, null, new AwemeChangedTask(aweme, this, null), 3);
   }

   public final void updateStateWithAction(CardEventType eventType) {
      setState(new UpdateStateAction(eventType));
   }

   public final void removeCard(Integer position) {
      if (position != null) {
         // Only positions below the size of the current event type's list are removed, and the
         // state is told about the removal only after the list changes, so the state's items match
         // the list.
         CopyOnWriteArrayList<AwemeRef> realDataList = CardListOps.getCardsByType(this, eventType);
         if (position.intValue() < realDataList.size()) {
            CardListOps.getCardsByType(this, eventType).remove(position.intValue());
            setState(new RemoveCardAction(position));
         }
      }
   }

   @Override
   public final void prefetchMainColors(List<AwemeRef> list) {
      FlyColorManager manager = getFlyColorManager();
      List<Pair<String, String>> validPairs = new ArrayList<>();
      // Users without an avatar pair are skipped; the size log below compares the input count with
      // the usable count.
      for (User user : list) {
         Pair<String, String> pair = FlyColorUtils.getAvatarPair(user);
         if (pair != null) {
            validPairs.add(pair);
         }
      }
      int logLevel = LogConfig.LEVEL;
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("total user size is ").append(list.size())
              .append(", while valid size is ").append(validPairs.size()));
      for (Pair<String, String> pair : validPairs) {
         String url = pair.getFirst();
         String key = pair.getSecond();
         // A URL already in the color cache is not fetched again; each new fetch is keyed by the
         // pair's second value, and its handle is wrapped in a task held by the manager's
         // disposables.
         if (!manager.colorCache.containsKey(url)) {
            ImageRequest request = ImageLoader.load(url);
            request.setCallerTag("RecSwipeFlyMainColorManager");
            FetchHandle handle = request.fetchBitmap(new FlyColorCallback(key, manager, url));
            FlyColorTask task = new FlyColorTask(handle);
            manager.disposables.add(task);
         }
      }
   }

   @Override
   public final void setEventType(String eventType) {
      this.eventType = eventType;
   }

   @Override
   public final void setLastPosition(int position) {
      lastPosition = position;
   }

   public final void showLongPressSheet(View anchor, Context context) {
      new ToastHelper(context).show(0);
      // The long-press event is recorded before the activity check, so it stays in the state even
      // when no sheet can be shown.
      updateStateWithAction(CardEventType.CLICK_LONG_PRESS);
      int logLevel = LogConfig.LEVEL;
      FewerLikeHandler handler = new FewerLikeHandler(anchor, context, eventType, new LongPressListener(anchor, this));
      Activity activity = ContextUtils.findActivity(context);
      // The sheet needs a HostActivity's fragment manager; any other context gets only the toast
      // and the state update.
      if (activity instanceof HostActivity) {
         HostActivity hostActivity = (HostActivity) activity;
         handler.track("show");
         ((DialogFragment) handler.dialogLazy.getValue()).show(hostActivity.getSupportFragmentManager(), "long_press_sheet");
         FypAutoScrollService service = AutoScrollAbilityRegistry.getService();
         if (service != null) {
            // The auto-scroll service may be missing, in which case the flag is not set.
            service.setAutoScroll(true);
         }
      }
   }

   public final void reportFollowShow(AwemeRef user, CardActionType actionType) {
      Aweme aweme = currentAweme;
      String requestId = null;
      // Gives the current video the state's current user as author when it has none, so the uid
      // and request-id lookups below can find an author.
      if (aweme == null || aweme.getAuthor() == null) {
         Aweme current = currentAweme;
         if (current != null) {
            current.setAuthor(((RecSwipeState) getState()).currentUser);
         }
      }
      // Only SHOW actions send the user impression, and only when an author uid exists.
      if (actionType == CardActionType.SHOW) {
         Aweme current = currentAweme;
         if (current != null) {
            User author = current.getAuthor();
            if (author != null) {
               String uid = author.getUid();
               if (uid != null) {
                  UserImpressionReporter.report("15", uid);
               }
            }
         }
      }
      Map<String, Boolean> labels = followLabels;
      Aweme current = currentAweme;
      User author;
      String uid;
      if (current != null && (author = current.getAuthor()) != null) {
         uid = author.getUid();
      } else {
         uid = null;
      }
      // A null uid is used as the map key as-is, which yields the value stored for null or null.
      Boolean showLabel = labels.get(uid);
      BleLogger bleLogger = getLogger();
      StringBuilder builder = StringBuilderUtils.obtain().append("follow recommend show, user: ");
      Aweme forUser = currentAweme;
      StringBuilder message = builder.append(forUser != null ? forUser.getAuthor() : null)
              .append(", show relation label: ").append(showLabel).append(", reqId: ");
      Aweme forRequest = currentAweme;
      User requestAuthor;
      String authorRequestId;
      if (forRequest != null && (requestAuthor = forRequest.getAuthor()) != null) {
         authorRequestId = requestAuthor.getRequestId();
      } else {
         authorRequestId = null;
      }
      bleLogger.log("RecSwipeViewModel", StringBuilderUtils.release(message.append(authorRequestId)));
      ImpressionEventBuilder event = new ImpressionEventBuilder(0);
      event.setEventType(eventType);
      event.cardType = CardStyleType.CARD;
      event.setDefaults();
      event.action = actionType;
      event.setAweme(currentAweme);
      Aweme forEventUser = currentAweme;
      event.setUser(forEventUser != null ? forEventUser.getAuthor() : null);
      // The request id is set only when both switches are on; it prefers the card's own id, then
      // the current author's, then the video's. For example, a card with no request id and an
      // author with id "r1" reports "r1".
      if (RequestIdReportSwitch.isEnabled() && RequestIdReportSetting.isEnabled()) {
         String cardRequestId;
         if (user == null || (cardRequestId = user.getRequestId()) == null) {
            Aweme fallback = currentAweme;
            User fallbackAuthor;
            if (fallback != null && (fallbackAuthor = fallback.getAuthor()) != null
                    && (cardRequestId = fallbackAuthor.getRequestId()) != null) {
               requestId = cardRequestId;
            } else {
               Aweme last = currentAweme;
               if (last != null) {
                  requestId = last.getRequestId();
               }
            }
         } else {
            requestId = cardRequestId;
         }
         event.setRequestId(requestId);
      }
      // The event is always flagged as a follow impression and carries the label looked up above,
      // which may be null.
      event.follows = true;
      event.relationLabel = showLabel;
      event.send();
   }

   @Override
   public final void onLoadResult(LoadResult<AwemeRef> result, boolean isFirstPage) {
      if (result instanceof LoadSuccess) {
         int logLevel = LogConfig.LEVEL;
         StringBuilder builder = StringBuilderUtils.obtain().append("load success, cursor is ");
         LoadSuccess success = (LoadSuccess) result;
         StringBuilderUtils.release(builder.append(success.cursor).append(", data size is ").append(success.items.size()));
         // Success and complete results both mark the list as loaded and append items; they differ
         // only in the state action, and an error adds no cards.
         CardListOps.markLoaded(this);
         CardListOps.addCards(this, success.items);
         setState(new LoadSuccessAction(result));
      } else if (result instanceof LoadComplete) {
         int logLevel = LogConfig.LEVEL;
         StringBuilder builder = StringBuilderUtils.obtain().append("load complete, cursor is null, data size is ");
         LoadComplete complete = (LoadComplete) result;
         StringBuilderUtils.release(builder.append(complete.items.size()));
         CardListOps.markLoaded(this);
         CardListOps.addCards(this, complete.items);
         setState(new CompleteState(result));
      } else {
         if (!(result instanceof LoadError)) {
            // Unknown result types throw here, before the first-page work below runs.
            throw new UnknownStateException();
         }
         setState(new LoadErrorAction(result));
      }
      if (isFirstPage) {
         int logLevel = LogConfig.LEVEL;
         // The color prefetch runs only when the switch is off, and covers at most the first five
         // users: 3 items prefetch 3, 8 items prefetch 5.
         if (!PrefetchSwitch.isEnabled()) {
            List<AwemeRef> users = result.getItems();
            if (users != null) {
               int size = users.size();
               prefetchMainColors(users.subList(0, size > 5 ? 5 : size));
            }
         }
         // Stores a time three cache windows in the past; with VALID_HOURS = 2 that is now minus 6
         // hours, or now minus 21,600,000 ms.
         long time = System.currentTimeMillis()
                 - 3 * TimeSpanMath.toMillis(TimeSpanBuilder.of(((Number) CacheWindowConfig.VALID_HOURS.getValue()).intValue(), TimeSpanUnit.HOURS));
         CardTimeStore.saveTimeWithValidHours(time);
      }
   }

   @Override
   public final boolean containsCard(AwemeRef from, String to) {
      return CardListOps.containsCard(from, to);
   }

   @Override
   public final void prepareSession(String eventType, Function0<Unit> callback) {
      SessionInfo session = getSessionInfo();
      // A started session keeps its event type, id and network status; only an unstarted session
      // gets new values before the state-based preparation runs.
      if (!session.started) {
         session.eventType = eventType;
         session.sessionId = SessionIdFactory.create();
         session.networkStatus = ServiceManager.get().getService(INetworkStateService.class).getNetworkStatus();
      }
      withState(new PrepareSessionAction(this));
   }

   @Override
   public final void requestPlaceUser(PlaceUserInfo info, Function0<Unit> callback) {
      int logLevel = LogConfig.LEVEL;
      TaskScope viewModelScope = ViewModelKt.getViewModelScope(this);
      TaskDispatcher defaultDispatcher = TaskDispatchers.DEFAULT;
      // The place-user task runs on the main dispatcher and receives the callback, so completion
      // is signaled from that task.
      CoroutineLauncher.launch(viewModelScope, MainDispatcherHolder.MAIN, null, new RequestPlaceUserTask(this, callback, info, null), 2);
   }

   public final void onCardClick(Context context, AwemeRef data, int index) {
      int logLevel = LogConfig.LEVEL;
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("card click for ").append(data));
      Aweme aweme = currentAweme;
      // The current video's author is set to the tapped card first, so reportFollowShow logs and
      // reports that user.
      if (aweme != null) {
         aweme.setAuthor(data);
      }
      reportFollowShow(data, CardActionType.ENTER_PROFILE);
      updateStateWithAction(CardEventType.CLICK_CARD);
      // Remembers the tapped position and card before navigating, for use when returning from the
      // profile.
      position = index;
      clickedCard = data;
      if (data != null) {
         String currentEventType = eventType;
         Map<String, Boolean> labels = followLabels;
         String uid = data.getUid();
         // The relation-label flag for the tapped uid is passed to the profile screen, and may be
         // null when no label was recorded.
         CardNavigator.openProfile(data, context, currentEventType, null, null, null, null, true, null, null, null, null, null, null, true, null,
                 0, labels.get(uid), 229308);
      }
      Aweme current = currentAweme;
      if (current != null) {
         // Puts the state's current user back as author, undoing the temporary swap made for the
         // report.
         current.setAuthor(((RecSwipeState) getState()).currentUser);
      }
   }

   @Override
   public final UserResp getUserResp() {
      if (lazyMode < 0) {
         return (UserResp) userRespLazy.getValue();
      }
      UserResp resp = userResp;
      if (resp == null) {
         // In non-lazy mode the user response is resolved once from the registry for the big-card
         // recommend source and cached in the field.
         ConsoleLog.info("RecSwipeViewModel", "IMafUserResp lazy init");
         resp = UserRespRegistry.INSTANCE.forSource(FeedSource.FEED_REC_USER_BIG_CARD);
         userResp = resp;
      }
      return resp;
   }

   @Override
   public final BleLogger getLogger() {
      if (lazyMode < 0) {
         return (BleLogger) loggerLazy.getValue();
      }
      BleLogger current = logger;
      if (current == null) {
         // Created once with the big-card log level and reused for every later log call.
         current = BleLogger.FACTORY.create(BleLogLevel.BIG_CARD);
         logger = current;
      }
      return current;
   }

   public final FlyColorManager getFlyColorManager() {
      if (lazyMode < 0) {
         return (FlyColorManager) flyColorLazy.getValue();
      }
      FlyColorManager manager = flyColorManager;
      if (manager == null) {
         // The manager is built around this view model's disposables, so work it registers there
         // is disposed in onCleared.
         manager = new FlyColorManager(disposables);
         flyColorManager = manager;
      }
      return manager;
   }

   public final SessionInfo getSessionInfo() {
      if (lazyMode < 0) {
         // Lazy mode returns the viewport delegate's value; otherwise the session is built once
         // from the current viewport ratio.
         return (SessionInfo) viewportLazy.getValue();
      }
      SessionInfo session = sessionInfo;
      if (session == null) {
         float ratio = ViewportMetrics.getRatio();
         session = new SessionInfo(ratio);
         sessionInfo = session;
      }
      return session;
   }
}
