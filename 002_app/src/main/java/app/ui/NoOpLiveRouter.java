/*
 * LiveNavigator that performs no navigation: every open, watch, log and prepare call returns
 * without effect, and the query methods answer false. Callers get placeholder objects instead of
 * null, namely a fresh DialogFragment and a fresh empty search component. Callbacks passed in,
 * such as LiveOpenCallback or ExtrasCallback, are never invoked.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NoOpLiveRouter implements LiveNavigator {
    /**
     * Answers false for any context, user and config.
     */
    @Override
    public final boolean canOpenLive(Context context, User user, EnterRoomConfig enterRoomConfig) {
        return false;
    }

    /**
     * Returns a new plain DialogFragment on each call rather than null.
     */
    @Override
    public final DialogFragment createDialogFragment() {
        return new DialogFragment();
    }

    @Override
    public final void logEvent(String str, String str2) {
    }

    /**
     * Like the other open methods, this drops the room id, config and list without opening
     * anything.
     */
    @Override
    public final void openLiveById(Context context, long j, EnterRoomConfig enterRoomConfig, String str, ArrayList<Long> arrayList, String str2) {
    }

    @Override
    public final void openLiveFromAweme(Context context, EnterRoomConfig enterRoomConfig, Aweme aweme, List<Aweme> list, SearchDelegate searchDelegate, LiveOpenCallback liveOpenCallback) {
    }

    @Override
    public final void openLiveFromUser(Context context, User user, boolean z, String str, SlimRoom slimRoom, String str2, String str3) {
    }

    @Override
    public final void openLiveWithBundle(Context context, User user, Bundle bundle, int i) {
    }

    @Override
    public final void openLiveWithExtras(Context context, Map map, String str, List list, int i, ExtrasCallback extrasCallback) {
    }

    @Override
    public final void openLiveWithRoom(Context context, LiveRoomStruct liveRoomStruct, EnterRoomConfig enterRoomConfig) {
    }

    @Override
    public final void openLiveWithRoomIds(Context context, EnterRoomConfig enterRoomConfig, LiveRoomStruct liveRoomStruct, List<Long> list, Map<String, String> map) {
    }

    @Override
    public final void openLiveWithWatcher(Context context, EnterRoomConfig enterRoomConfig, LiveRoomStruct liveRoomStruct, List<LiveRoomStruct> list, SearchDelegate searchDelegate, LiveOpenCallback liveOpenCallback) {
    }

    @Override
    public final void openNewLiveRoom(Context context, NewLiveRoomStruct newLiveRoomStruct, EnterRoomConfig enterRoomConfig) {
    }

    @Override
    public final void openNewLiveWithUser(Context context, User user, NewLiveRoomStruct newLiveRoomStruct, Bundle bundle) {
    }

    @Override
    public final void openSlimRoom(Context context, SlimRoom slimRoom, String str) {
    }

    @Override
    public final void prepareRoomEnter(EnterRoomConfig enterRoomConfig, String str) {
    }

    /**
     * Returns a new EmptyListSearchComponent on each call whatever the id. The id is neither used
     * for lookup nor used to cache an instance.
     */
    @Override
    public final SearchComponent getSearchComponent(String str) {
        return new EmptyListSearchComponent();
    }

    /**
     * Discards all four arguments.
     */
    @Override
    public final void onFeedResult(Boolean bool, Integer num, String str, List list) {
    }

    /**
     * Does nothing, while the overload below returns false for any context, config and string.
     */
    @Override
    public final void watchLive(Context context, EnterRoomConfig enterRoomConfig) {
    }

    @Override
    public final boolean watchLive(Context context, EnterRoomConfig enterRoomConfig, String str) {
        return false;
    }

}
