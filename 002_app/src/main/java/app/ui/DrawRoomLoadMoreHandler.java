/*
 * Consumes the result of a draw-room-list load-more request and folds it into the shared
 * BackupDataManagerState. When unread collection was requested and the scroll status is not 0, it
 * only gathers the returned room ids and sends them through the unread model's request, then marks
 * the state idle with state 7. Otherwise it records tracking and event parameters and decides
 * whether to fire the new-rooms callback. It then lets the backup manager finish its pending work,
 * merges the page into the room list and works out which room ids were inserted. Last, it notifies
 * listeners, sets state 12 on an empty page, and may switch to the nomore feed. The provider's
 * fields are changed in place, so order matters: the room snapshot, the previous ids and the size
 * before the merge are all taken before applyFeedWithDefaults runs.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.live.data.DrawRoomListModel;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDedupOptExp;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRepetitionTtlSetting;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.setting.LiveDrawListBackupSetting;
import com.bytedance.android.livesdk.setting.LoadMoreRetrySetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;
import kotlin.text.v;

import kotlinx.coroutines.JobSupport;

/**
 * Handles the feed response of a draw room list load-more request.
 */
public final class DrawRoomLoadMoreHandler<T> implements ValueConsumer {
    /**
     * Shared state that every step reads and mutates; the handler keeps no room list of its own.
     */
    public final BackupDataManagerState provider;
    /**
     * When true and the scroll status is not 0, the response only feeds the unread collection path
     * and is never merged into the room list.
     */
    public final boolean collectUnreadOnly;
    /**
     * Wall-clock start time, passed to FeedTracker.track together with the wall and uptime clocks
     * read when the response arrives.
     */
    public final long requestStartTime;
    public final HashMap<String, Object> eventParams;
    /**
     * Elapsed-realtime start; request_time is elapsedRealtime minus this, so 5200 at arrival and
     * 5000 at start reports 200.
     */
    public final long requestElapsedStart;
    public final String requestFrom;
    /**
     * On an empty page, the loader is restarted when this is true and the provider can still load
     * more.
     */
    public final boolean startLoaderOnEmpty;
    /**
     * Only whether this is null matters: non-null labels the log line "expired", null labels it
     * "normal".
     */
    public final String expiredReason;
    /**
     * Optional callback; when present, the room ids are also captured before the merge so the
     * inserted ids can be computed afterwards.
     */
    public final Function0<Unit> onNewRooms;
    /**
     * A non-zero value turns on the duplicate and recently-shown check before onNewRooms and is
     * forwarded to applyFeedWithDefaults as a flag.
     */
    public final long dedupCheckToken;
    public final boolean autoLoad;
    /**
     * Optional callback run after the merge and the inserted-id computation, but before the empty
     * or non-empty notification.
     */
    public final Function0<Unit> onFinished;

    /**
     * Arguments map positionally onto the fields in declaration order; expiredReason and both
     * callbacks may be null.
     */
    public DrawRoomLoadMoreHandler(BackupDataManagerState backupDataManagerState, boolean z, long j, HashMap<String, Object> hashMap, long j2, String str, boolean z2, String str2, Function0<Unit> function0, long j3, boolean z3, Function0<Unit> function02) {
        this.provider = backupDataManagerState;
        this.collectUnreadOnly = z;
        this.requestStartTime = j;
        this.eventParams = hashMap;
        this.requestElapsedStart = j2;
        this.requestFrom = str;
        this.startLoaderOnEmpty = z2;
        this.expiredReason = str2;
        this.onNewRooms = function0;
        this.dedupCheckToken = j3;
        this.autoLoad = z3;
        this.onFinished = function02;
    }

    /**
     * Receives a FeedResult whose result is a Pair of the feed item list and its extra; the whole
     * body runs between TraceLogger.begin and end with the same label.
     */
    @Override
    public final void accept(Object o) {
        TraceLogger.begin("DrawRoomListProvider@3742.loadMore$3$dispose$1");
        FeedResult feedResult = (FeedResult) o;
        ScrollState scrollState = this.provider.scrollState;
        // A scroll status of exactly 0 sends the response down the normal merge path even when
        // only unread collection was asked for; a null scroll state counts as not 0.
        boolean z = scrollState != null && scrollState.getStatus() == 0;
        boolean z2 = this.collectUnreadOnly;
        String str = "";
        if (z2 && !z) {
            Collection collection = (Collection) ((Pair) feedResult.result).first;
            if (collection != null && !collection.isEmpty()) {
                Iterable<FeedItem> feedItems = (Iterable<FeedItem>) ((Pair) feedResult.result).first;
                ArrayList<Long> roomIds = new ArrayList<>(IterableUtils.sizeOrDefault(feedItems, 10));
                for (FeedItem feedItem : feedItems) {
                    roomIds.add(Long.valueOf(feedItem.getRoom().getId()));
                }
                // As a Set, the ids carry no duplicates, so each room id is sent at most once.
                Set<Long> set = FeedCollections.toSet(roomIds);
                BackupDataManagerState backupDataManagerState = this.provider;
                // With disableUnread on, no unread request is sent, but the loader is still
                // stopped below.
                if (!LiveDedupOptExp.INSTANCE.disableUnread()) {
                    // The unread model is created on first use and kept in the state for later
                    // responses.
                    if (backupDataManagerState.unreadModel == null) {
                        backupDataManagerState.unreadModel = new DrawRoomListModel();
                    }
                    String str2 = backupDataManagerState.roomListKey;
                    // Without a roomListKey, the key is taken from the joined keys of roomKeyMap,
                    // as the substring from 0 up to the index computed for "_".
                    if (str2 == null || str2.length() == 0) {
                        String keys = FeedCollections.joinKeys(backupDataManagerState.roomKeyMap.keySet());
                        str = keys.substring(0, b0.LJJJJJL(keys, "_", 0, 6));
                    } else {
                        String str3 = backupDataManagerState.roomListKey;
                        if (str3 != null) {
                            str = str3;
                        }
                    }
                    if (!set.isEmpty()) {
                        DrawRoomListModel drawRoomListModel = backupDataManagerState.unreadModel;
                        if (drawRoomListModel != null) {
                            ObservableStream<ApiResponse<Object>> collectUnreadRequest = drawRoomListModel.collectUnreadRequest(backupDataManagerState.unreadParamA, backupDataManagerState.unreadParamB, str, new ArrayList<>(set));
                            if (collectUnreadRequest != null) {
                                // The request is subscribed on the computation scheduler and
                                // observed on the main thread; its handle is kept in the state's
                                // disposables.
                                SubscriptionHandle disposable = collectUnreadRequest.subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.main()).subscribe(new UnreadSuccessHandler<>(set), UnreadErrorHandler.INSTANCE);
                                backupDataManagerState.disposables.add(disposable);
                            }
                        }
                    }
                }
                // The loader is stopped whenever the page held items, whether or not an unread
                // request went out.
                this.provider.getLoader().stop();
            }
            // Both the empty and non-empty unread-only outcomes end here, with the loading flags
            // cleared and state 7; nothing is merged.
            BackupDataManagerState backupDataManagerState2 = this.provider;
            backupDataManagerState2.isLoadingMore = false;
            backupDataManagerState2.isRefreshing = false;
            backupDataManagerState2.setState(7);
        } else {
            this.provider.loadStartUptime = SystemClock.uptimeMillis();
            Pair pair = (Pair) feedResult.result;
            long currentTimeMillis = System.currentTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The tracking record names the /webcast/feed/ path and carries this result's request
            // key, log id and flags, plus the entry context from the state.
            FeedRequestBuilder requestBuilder = new FeedRequestBuilder();
            requestBuilder.requestKey = feedResult.requestKey;
            requestBuilder.enterFromMerge = this.provider.enterFromMerge;
            requestBuilder.enterMethod = this.provider.enterMethod;
            requestBuilder.logId = feedResult.logId;
            requestBuilder.path = "/webcast/feed/";
            requestBuilder.flags = feedResult.extraFlags;
            FeedRequestInfo requestInfo = requestBuilder.build();
            FeedTracker.track(this.requestStartTime, currentTimeMillis, uptimeMillis, requestInfo, feedResult.logInfo, feedResult.source);
            BackupDataManagerState backupDataManagerState3 = this.provider;
            // roomSnapshot is set from rooms before this page is merged.
            backupDataManagerState3.roomSnapshot = ListUtils.copyOf(backupDataManagerState3.rooms);
            this.provider.lastLogId = feedResult.logId;
            // An empty page gives error code "-123" and a non-empty one gives "0"; the same code
            // goes into the event params.
            this.provider.errorCode = !((Collection) pair.first).isEmpty() ? "0" : "-123";
            this.eventParams.put("request_time", Long.valueOf(SystemClock.elapsedRealtime() - this.requestElapsedStart));
            this.eventParams.put("request_from", this.requestFrom);
            this.eventParams.put("error_code", this.provider.errorCode);
            HashMap<String, Object> hashMap = this.eventParams;
            String str4 = this.provider.enterFromMerge;
            // Null entry values become empty strings, so both keys are always put in the report.
            if (str4 == null) {
                str4 = "";
            }
            hashMap.put("enter_from_merge", str4);
            HashMap<String, Object> hashMap2 = this.eventParams;
            String str5 = this.provider.enterMethod;
            if (str5 == null) {
                str5 = "";
            }
            hashMap2.put("enter_method", str5);
            Object obj = pair.second;
            // has_more is reported only when the response carried an extra; the extra is read as
            // Extra here and stored as FeedExtra below.
            if (obj != null) {
                this.eventParams.put("has_more", Boolean.valueOf(((Extra) obj).hasMore));
            }
            DrawRoomListUtils.reportLoadMoreResult(this.eventParams);
            BackupDataManagerState backupDataManagerState4 = this.provider;
            // loadMoreCount counts every response that reaches this path, empty pages included.
            backupDataManagerState4.loadMoreCount = backupDataManagerState4.loadMoreCount + 1;
            backupDataManagerState4.lastFeedExtra = (FeedExtra) pair.second;
            String str6 = this.expiredReason != null ? "expired" : "normal";
            Iterable<FeedItem> iterable2 = (Iterable<FeedItem>) pair.first;
            ArrayList<Long> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(iterable2, 10));
            for (FeedItem feedItem : iterable2) {
                arrayList.add(Long.valueOf(feedItem.getRoom().getId()));
            }
            StringBuilder builder = StringBuilderUtils.obtain().append("onLoadMore ").append(str6).append(", logId=");
            FeedExtra lastFeedExtra = this.provider.lastFeedExtra;
            StringBuilder builder1 = builder.append(lastFeedExtra != null ? lastFeedExtra.getLogPb() : null).append(", feedNotEmpty=").append(!((Collection) pair.first).isEmpty()).append(", feedList=");
            ArrayList<Long> previousRoomIds = null;
            LiveLog.i("DrawRoomListProvider", StringBuilderUtils.release(builder1.append(FeedCollections.joinList(arrayList, "\uff5c", null, null, 0, null, null, 62))));
            // z3 records whether a new-rooms callback exists and z4 whether the dedup check
            // applies; neither changes later in the method.
            boolean z3 = this.onNewRooms != null;
            boolean z4 = this.dedupCheckToken != 0L;
            // For an empty page this whole block is skipped: onNewRooms and providerListener do
            // not run, the loader is not stopped, and previousRoomIds stays null.
            if (!((Collection) pair.first).isEmpty()) {
                if (z3) {
                    ArrayList<Room> rooms = this.provider.rooms;
                    // Room ids from before the merge; because this list is non-null, the inserted
                    // ids are computed after the merge.
                    previousRoomIds = new ArrayList<>(IterableUtils.sizeOrDefault(rooms, 10));
                    for (Room room : rooms) {
                        previousRoomIds.add(Long.valueOf(room.getId()));
                    }
                    Map<String, Object> logParams = ProviderLogContext.PARAMS;
                }
                // The new-rooms callback is skipped when any loaded room is already listed or was shown recently
                checkNewRooms:
                {
                    // Example: if the second returned room is already in rooms, the loop leaves
                    // the labeled block and onNewRooms is skipped, even though the first room was
                    // new.
                    if (z4) {
                        Iterable<FeedItem> newItems = (Iterable<FeedItem>) pair.first;
                        BackupDataManagerState currentState = this.provider;
                        if (!(newItems instanceof Collection) || !((Collection) newItems).isEmpty()) {
                            for (FeedItem feedItem : newItems) {
                                Room room = feedItem.getRoom();
                                // Items without a room are passed over and do not end the check.
                                if (room != null) {
                                    if (RoomFilter.containsRoom(room.getId(), currentState.rooms)) {
                                        break checkNewRooms;
                                    }
                                    // The recently-shown test runs only when
                                    // enableLivePetitionShow is positive and the room id is
                                    // positive.
                                    if (LiveRepetitionTtlSetting.INSTANCE.getValue().enableLivePetitionShow > 0L) {
                                        long id = room.getId();
                                        if (id > 0L) {
                                            Long shownTime = RepetitionCache.getShownTime(1, id);
                                            if (shownTime != null) {
                                                long shownAt = shownTime;
                                                if (shownAt > 0L) {
                                                    // Example: a TTL of 300 seconds gives 300000 ms; a
                                                    // room shown 120000 ms ago is within it and blocks
                                                    // the callback, while one shown 400000 ms ago does
                                                    // not. A TTL of 0 or less turns the test off.
                                                    long ttlMillis = RepetitionCache.getTtlSeconds() * 1000;
                                                    if (ttlMillis > 0L && System.currentTimeMillis() - shownAt <= ttlMillis) {
                                                        break checkNewRooms;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Function0<Unit> function02 = this.onNewRooms;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                // After a non-empty page the loader is stopped only while more pages can still be
                // loaded.
                if (this.provider.canLoadMore()) {
                    this.provider.getLoader().stop();
                }
                ProviderRoomListener providerRoomListener = this.provider.providerListener;
                if (providerRoomListener != null) {
                    providerRoomListener.invoke();
                }
            }
            FeedDisposable backupManager = this.provider.getBackupManager();
            ScrollState scrollState2 = this.provider.scrollState;
            Integer scrollStatus = scrollState2 != null ? scrollState2.getStatus() : null;
            BackupRoomPruner backupRoomPruner = new BackupRoomPruner(this.provider);
            StringBuilder builder2 = StringBuilderUtils.obtain().append("onProviderLoadMoreFinish: isDisposed=");
            DisposableTask pendingDisposable = backupManager.pendingDisposable;
            LiveLog.d("BackupDataManager", StringBuilderUtils.release(builder2.append(pendingDisposable != null ? Boolean.valueOf(pendingDisposable.isDisposed()) : null).append(" isBackupLoading=").append(backupManager.isBackupLoading).append(" scrollState=").append(scrollStatus)));
            if (LoadMoreRetrySetting.INSTANCE.useBackupData()) {
                JobSupport retryJob = backupManager.retryJob;
                if (retryJob != null) {
                    retryJob.LIZ(null);
                }
            }
            // With the backup setting on for this scene, a backup task that is still pending but
            // not yet loading is disposed now that the normal response is in; one already loading
            // is left running.
            if (LiveDrawListBackupSetting.INSTANCE.enable(backupManager.scene)) {
                DisposableTask backupDisposable = backupManager.pendingDisposable;
                if (backupDisposable != null && !backupDisposable.isDisposed() && !backupManager.isBackupLoading) {
                    DisposableTask currentDisposable = backupManager.pendingDisposable;
                    if (currentDisposable != null) {
                        currentDisposable.dispose();
                    }
                }
                // The normal request cost is reported once, because the start time is zeroed
                // afterwards; a start of 1000 and a finish of 1850 reports 850 ms.
                if (backupManager.normalRequestStartTime > 0L) {
                    backupManager.reportBackupCost(-1, "normal_req", System.currentTimeMillis() - backupManager.normalRequestStartTime, null);
                    backupManager.normalRequestStartTime = 0L;
                }
            }
            backupManager.onLoadMoreFinish(scrollStatus, backupRoomPruner);
            BackupDataManagerState backupDataManagerState5 = this.provider;
            // pendingTaskIndex is read and reset to -1 before the merge, so only this response
            // uses it; a non-negative index also sets the following flag to true.
            int i3 = backupDataManagerState5.pendingTaskIndex;
            backupDataManagerState5.pendingTaskIndex = -1;
            boolean z5 = i3 >= 0;
            // Room count before the merge; the inserted count below is the size after minus this,
            // so 20 before and 28 after reports 8.
            int size = backupDataManagerState5.rooms.size();
            // A null log id is passed as an empty string, and the dedup flag z4 is forwarded.
            BackupDataManagerState.applyFeedWithDefaults(backupDataManagerState5, (List) pair.first, (FeedExtra) pair.second, feedResult.logId == null ? "" : feedResult.logId, i3, this.autoLoad, z5, false, z4, 192);
            EnterRoomUpdateManager.LIZIZ(this.provider.enterRoomStatus);
            // For a tag that passes both checks on unreadRequestTag, the first extra with hasMore
            // false is flipped to true, and forcedHasMore stops it from happening again. Since
            // lastFeedExtra refers to the same object, the switch check at the end also reads the
            // flipped value.
            if (v.LJJIIZI(this.provider.unreadRequestTag, "vertical_", false) && v.LJIJI(this.provider.unreadRequestTag, "_draw", false)) {
                BackupDataManagerState backupDataManagerState7 = this.provider;
                if (!backupDataManagerState7.forcedHasMore) {
                    Extra extra = (Extra) pair.second;
                    if (!extra.hasMore) {
                        extra.hasMore = true;
                        backupDataManagerState7.forcedHasMore = true;
                    }
                }
            }
            this.provider.onFeedMerged();
            if (previousRoomIds != null) {
                // The inserted ids are the ids in the merged list that were not there before, kept
                // in list order; before [1,2] and after [1,2,5,3] gives [5,3].
                Set<Long> previousIds = FeedCollections.toLookupSet(previousRoomIds);
                BackupDataManagerState backupDataManagerState8 = this.provider;
                ArrayList<Room> currentRooms = backupDataManagerState8.rooms;
                ArrayList<Long> currentIds = new ArrayList<>(IterableUtils.sizeOrDefault(currentRooms, 10));
                for (Room room : currentRooms) {
                    currentIds.add(Long.valueOf(room.getId()));
                }
                ArrayList<Long> insertedIds = new ArrayList<>();
                for (Long roomId : currentIds) {
                    if (!previousIds.contains(roomId)) {
                        insertedIds.add(roomId);
                    }
                }
                backupDataManagerState8.insertedRoomIds = insertedIds;
            }
            // onFinished runs for empty and non-empty pages alike.
            Function0<Unit> function03 = this.onFinished;
            if (function03 != null) {
                function03.invoke();
            }
            if (z3 && previousRoomIds != null) {
                Map<String, Object> logParams = ProviderLogContext.PARAMS;
            }
            // On an empty page, a supply failure with -1 inserted is reported, the state moves to
            // 12, and the loader may be restarted.
            if (((List) pair.first).isEmpty()) {
                this.provider.notifyInserted(-1, "supply_fail", false);
                this.provider.setState(12);
                if (this.startLoaderOnEmpty && this.provider.canLoadMore()) {
                    this.provider.getLoader().start();
                }
            } else {
                BackupDataManagerState backupDataManagerState9 = this.provider;
                // On a non-empty page, the reported insertion count is the size difference taken
                // around the merge.
                backupDataManagerState9.notifyInserted(backupDataManagerState9.rooms.size() - size, "", true);
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("LOAD_MORE_DONE inserted=").append(this.provider.rooms.size() - size));
                Map<String, Object> logParams = ProviderLogContext.PARAMS;
            }
            BackupDataManagerState backupDataManagerState11 = this.provider;
            // The loading flags are cleared for both outcomes of the merge path, after listeners
            // have been notified.
            backupDataManagerState11.isLoadingMore = false;
            backupDataManagerState11.isRefreshing = false;
            LiveLoadMoreOptSetting.INSTANCE.resetHasTry();
            // The switch to the nomore feed happens once. It needs switchMgArmed, a last extra
            // with hasMore false and the legacy-feed-off flag unset. It then disarms, installs a
            // fresh FeedExtra with maxTime 0 and hasMore true, and clears the cursor before
            // switching.
            if (this.provider.switchMgArmed) {
                Extra extra2 = this.provider.lastFeedExtra;
                if (extra2 != null && !extra2.hasMore && !LiveEnvFlags.INSTANCE.isLegacyFeedOff()) {
                    BackupDataManagerState backupDataManagerState12 = this.provider;
                    if (!backupDataManagerState12.switchMgArmed) {
                        LiveLog.i("DrawRoomListProvider", "switchMgEndFeedToNomore: skip, not armed");
                    } else {
                        backupDataManagerState12.switchMgArmed = false;
                        backupDataManagerState12.switchedToNomore = true;
                        FeedExtra feedExtra = new FeedExtra();
                        feedExtra.maxTime = 0L;
                        feedExtra.hasMore = true;
                        feedExtra.unreadExtra = "";
                        backupDataManagerState12.lastFeedExtra = feedExtra;
                        backupDataManagerState12.feedCursor = null;
                        LiveLog.i("DrawRoomListProvider", StringBuilderUtils.release(StringBuilderUtils.obtain().append("switchMgEndFeedToNomore: mg end feed exhausted -> switch to nomore feed, reqFrom=").append(backupDataManagerState12.getRequestFrom()).append(", channelId=").append(backupDataManagerState12.channelId)));
                        backupDataManagerState12.switchToNomoreFeed(backupDataManagerState12.nomoreTarget);
                    }
                }
            }
        }
        TraceLogger.end("DrawRoomListProvider@3742.loadMore$3$dispose$1");
    }
}
