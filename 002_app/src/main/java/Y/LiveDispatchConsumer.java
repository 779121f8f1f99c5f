/*
 * Dispatches one emitted value by type to one of two handlers. The reposter handler updates
 * LiveRepostVM. The push-check handler turns a PushCheckResponse into a CallbackResult and passes
 * it to a Function1 callback. The three untyped fields mean different things per type. For
 * reposters, target is the view model, secondary the LiveRoomStruct and tag a stream label used in
 * the cache key. For push check, target is an AtomicReference holding a Disposable2, secondary the
 * callback and tag the stream label passed into the enter params.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Disposable2;
import app.ui.PushCheckUtils;
import app.ui.CallbackResult;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerPushCloseCheckSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.live.feedpage.PushCheckCandidateRoom;
import com.ss.android.ugc.aweme.live.feedpage.PushCheckData;
import com.ss.android.ugc.aweme.live.feedpage.PushCheckResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import webcast.api.room.WebcastRoomRepostRepostersResponse;

/**
 * Consumer whose {@code type} selects the reposters callback (0) or the push check callback (1).
 */
public class LiveDispatchConsumer implements Consumer2 {

    public final int type;
    /**
     * Cast when a handler runs, to LiveRepostVM or AtomicReference depending on type, so pairing
     * the wrong object with a type fails with ClassCastException.
     */
    public Object target;
    public Object secondary;
    public String tag;

    public LiveDispatchConsumer(final Object target, final Object second, final String tag, final int type) {
        this.type = type;
        this.target = target;
        this.secondary = second;
        this.tag = tag;
    }

    public static final void onRepostersLoaded(final LiveDispatchConsumer self, final Object t) {
        TraceLogger.begin("LiveRepostVM@a28.queryReposters$1$1");
        final WebcastRoomRepostRepostersResponse resp = (WebcastRoomRepostRepostersResponse) t;
        // State changes only when both the data object and its reposters list are non-null;
        // otherwise only onRepostersUpdated runs and the previous list stays.
        if (((WebcastRoomRepostRepostersResponse.Data) resp.data) != null) {
            List reposters = ((WebcastRoomRepostRepostersResponse.Data) resp.data).reposters;
            if (reposters != null) {
                final LiveRepostVM vm = (LiveRepostVM) self.target;
                final LiveRoomStruct room = (LiveRoomStruct) self.secondary;
                final String liveStream = self.tag;
                // The view model and the shared static cache each get their own
                // CopyOnWriteArrayList built from the response list. The cache key is the room id,
                // an underscore, then the tag; for example, room 123 with tag "feed" gives
                // "123_feed".
                vm.reposterList = new CopyOnWriteArrayList(reposters);
                LiveRepostVM.reposterCache.put(StringBuilderUtils.release(StringBuilderUtils.acquire().append(room.id).append('_').append(liveStream)), new CopyOnWriteArrayList(reposters));
            }
        }
        ((LiveRepostVM) self.target).onRepostersUpdated();
        TraceLogger.end("LiveRepostVM@a28.queryReposters$1$1");
    }

    public static final void onPushCheckResult(final LiveDispatchConsumer self, final Object t) {
        TraceLogger.begin("LivePushCheckHelper@affb.startFetch$disposable$1");
        final PushCheckResponse it = (PushCheckResponse) t;
        final Disposable2 disposable = (Disposable2) ((AtomicReference) self.target).get();
        // A null reference means no disposable was stored and the result is still delivered; only
        // a subscription that is already disposed suppresses the callback.
        if (disposable == null || !disposable.isDisposed()) {
            final Function1 callback = (Function1) self.secondary;
            final String liveStream = self.tag;
            final PushCheckData data = it != null ? it.data : null;
            // A missing response or data gives result code 0, which reaches the last else branch
            // and yields CallbackResult(null, 0, true, 94).
            final int result2 = data != null ? data.result : 0;
            CallbackResult result;
            if (result2 == 1) {
                PushCheckUtils.prepareRoom(data != null ? data.room : null);
                // For result 1 the room from data is prepared first. The setting then picks
                // between built enter params and no params; both carry true.
                if (LiveInnerPushCloseCheckSetting.INSTANCE.isReplace()) {
                    result = new CallbackResult(PushCheckUtils.buildEnterParams(Integer.valueOf(result2), liveStream, null, null, null), result2, true, 92);
                } else {
                    result = new CallbackResult(null, result2, true, 94);
                }
            } else if (result2 == 2) {
                // For result 2 with isRecallPsort on, the result is false without looking at the
                // candidate room.
                if (LiveInnerPushCloseCheckSetting.INSTANCE.isRecallPsort()) {
                    result = new CallbackResult(null, 2, false, 94);
                } else {
                    result = null;
                    PushCheckCandidateRoom candidateRoom = data == null ? null : data.candidateRoom;
                    Room room = candidateRoom == null ? null : candidateRoom.room;
                    if (room != null) {
                        Long roomIdKey = room.getId();
                        // Ids of zero or below count as absent. For example, a room id of 0 gives
                        // a null id string, and the candidate is then rejected.
                        String stringRoomId = roomIdKey > 0L ? roomIdKey.toString() : null;
                        String roomOwnerId = null;
                        Long valueOf = room.getOwnerUserId();
                        if (valueOf > 0L) {
                            roomOwnerId = valueOf.toString();
                        }
                        if (roomOwnerId == null) {
                            // Fall back to the owner object when the room carries no owner user id
                            User owner = room.getOwner();
                            Long valueOf2;
                            if (owner != null && (valueOf2 = owner.getId()) > 0L) {
                                roomOwnerId = valueOf2.toString();
                            }
                        }
                        // The candidate is usable only with a non-empty room id string. The owner
                        // id may still be null and is passed as is. The room id string fills both
                        // id arguments of buildEnterParams.
                        if (stringRoomId != null && stringRoomId.length() != 0) {
                            PushCheckUtils.prepareRoom(room);
                            String enterParams = PushCheckUtils.buildEnterParams(2, liveStream, stringRoomId, stringRoomId, roomOwnerId);
                            String pushTitle = candidateRoom.pushTitle;
                            // Title, cover and text are each set to null when missing or when
                            // b0.LJJJJIZL returns true for them.
                            if (pushTitle == null || b0.LJJJJIZL(pushTitle)) {
                                pushTitle = null;
                            }
                            String pushCover = candidateRoom.pushCover;
                            if (pushCover == null || b0.LJJJJIZL(pushCover)) {
                                pushCover = null;
                            }
                            String pushText = candidateRoom.pushText;
                            if (pushText == null || b0.LJJJJIZL(pushText)) {
                                pushText = null;
                            }
                            result = new CallbackResult(enterParams, pushTitle, pushCover, pushText, stringRoomId, 2, true);
                        }
                    }
                    // Reached when there is no candidate room or its id is not positive; it falls
                    // back to the same false result as the recall case.
                    if (result == null) {
                        result = new CallbackResult(null, 2, false, 94);
                    }
                }
            } else if (result2 == 3 || result2 == 4) {
                // Codes 3 and 4 map to false; every other code outside 1 and 2, 0 included, maps
                // to true.
                result = new CallbackResult(null, result2, false, 94);
            } else {
                result = new CallbackResult(null, result2, true, 94);
            }
            // Every branch leaves result non-null, so the callback never receives null here.
            callback.invoke(result);
        }
        TraceLogger.end("LivePushCheckHelper@affb.startFetch$disposable$1");
    }

    @Override
    public final void accept(final Object t) {
        switch (type) {
            case 0: onRepostersLoaded(this, t); return;
            case 1: onPushCheckResult(this, t); return;
        }
    }
}
