/*
 * A Function1 that keeps four object slots, with a tag choosing one of four bodies that receive a
 * state object or a Boolean. Tag 0 appends freshly built topic feed items after the current list.
 * Tag 1 returns a copy of the player view state with live player flags and optional Boolean
 * overrides. Tag 2 starts a preview request when the ecommerce room state is not loaded or needs a
 * refresh. Tag 3 tries to insert a UG card and reports failure through a callback. Each body casts
 * the slots to the types set by one constructor, so the tag and constructor must agree.
 */
package kotlin.jvm.internal;

import X.AwemeItem5;
import X.AwemeListener;
import X.CoroutineLauncher;
import X.CoroutineScopeFactory;
import X.DispatcherHolder;
import X.EcommerceRoomState;
import X.ExploreFeedState2;
import X.ExploreTopicRefreshParams;
import X.FeedCardType;
import X.LambdaBase;
import X.ListExtractor;
import X.LiveStage;
import X.LiveStageTracker;
import X.PlayerViewState;
import X.PreviewRepository;
import X.PreviewRequestTask;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.ecommercelive.audience.us.lifecycle.UsEcommerceRoomLifecycleObserver;
import com.ss.android.ugc.aweme.explore.ExploreLynxParams;
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache;
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS113S0400000_34_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the invoke$N body; any value outside 0–3 makes invoke return null.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Used by invoke$1; each Boolean may be null, meaning the value already in the state is kept.
     */
    public AwS113S0400000_34_I1(AwemeListener awemeListener, Boolean bool, Boolean bool2, Boolean bool3, int i) {
        super(1);
        this.$t = i;
        this.l0 = awemeListener;
        this.l1 = bool;
        this.l2 = bool2;
        this.l3 = bool3;
    }

    /**
     * Used by invoke$2; the map is passed unchanged into the preview request.
     */
    public AwS113S0400000_34_I1(UsEcommerceRoomLifecycleObserver observer, Room room, HashMap hashMap, Fragment fragment,
            int i) {
        super(1);
        this.$t = i;
        this.l0 = observer;
        this.l1 = room;
        this.l2 = hashMap;
        this.l3 = fragment;
    }

    /**
     * Used by invoke$3; the Function1 in l2 is only called when insertion fails.
     */
    public AwS113S0400000_34_I1(ExploreFeedListViewModel viewModel, ExploreAwemeList awemeList, Function1 function1,
            ExploreLynxParams lynxParams, int i) {
        super(1);
        this.$t = i;
        this.l0 = viewModel;
        this.l1 = awemeList;
        this.l2 = function1;
        this.l3 = lynxParams;
    }

    /**
     * Used by invoke$0, which passes the response, refresh params and override to buildFeedItems.
     */
    public AwS113S0400000_34_I1(ExploreTopicGeneralFeedListViewModel viewModel, ExploreTopicAwemeListResponse response,
            ExploreTopicRefreshParams refreshParams, ExploreFeedRequestOverride override, int i) {
        super(1);
        this.$t = i;
        this.l0 = viewModel;
        this.l1 = response;
        this.l2 = refreshParams;
        this.l3 = override;
    }

    /**
     * obj is the current feed state; new items are inserted at lastIndex + 1, which is the end of
     * the current list.
     */
    public static final Object invoke$0(AwS113S0400000_34_I1 lambda, Object obj) {
        List currentItems = ListExtractor.getItems((ExploreFeedState2) obj);
        // With 5 items, lastIndex is 4 and insertion is at 5; an empty list gives -1 and insertion
        // at 0; a null list gives 0 and insertion at 1.
        int lastIndex = currentItems != null ? currentItems.size() - 1 : 0;
        List<AwemeItem5> feedItems = ((ExploreTopicGeneralFeedListViewModel) lambda.l0)
                .buildFeedItems((ExploreTopicAwemeListResponse) lambda.l1, (ExploreTopicRefreshParams) lambda.l2, (ExploreFeedRequestOverride) lambda.l3);
        // When nothing is built, the list is not touched.
        if (!feedItems.isEmpty()) {
            ((ExploreTopicGeneralFeedListViewModel) lambda.l0).listAddAllAt(lastIndex + 1, feedItems);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS113S0400000_34_I1 lambda, Object obj) {
        PlayerViewState setState = (PlayerViewState) obj;
        AwemeListener awemeListener = (AwemeListener) lambda.l0;
        // Playing, loading and mute are read from the listener every time the lambda runs, so the
        // copy reflects the player at that moment.
        boolean playing = awemeListener.getPlayer().isPlaying();
        boolean loading = ((AwemeListener) lambda.l0).getPlayer().isLoading();
        boolean mute = ((AwemeListener) lambda.l0).isMute();
        // Explicitly passed values win over the ones already in the state
        Boolean firstOverride = (Boolean) lambda.l1;
        boolean firstOption = firstOverride != null ? firstOverride.booleanValue() : setState.firstOption;
        Boolean secondOverride = (Boolean) lambda.l2;
        boolean secondOption = secondOverride != null ? secondOverride.booleanValue() : setState.secondOption;
        Boolean thirdOverride = (Boolean) lambda.l3;
        // copy takes its arguments by position: thirdOption second, playing third, secondOption
        // fourth, loading fifth, firstOption sixth, mute seventh, so reordering these arguments
        // would put values into the wrong fields.
        return PlayerViewState.copy(setState, false, thirdOverride != null ? thirdOverride.booleanValue() : setState.thirdOption, playing,
                secondOption, loading, firstOption, mute, null, false, false, 897);
    }

    public static final Object invoke$2(AwS113S0400000_34_I1 lambda, Object obj) {
        EcommerceRoomState roomState = (EcommerceRoomState) obj;
        // A state that is loaded and does not need a refresh skips everything, including the stage
        // tracking.
        if (!roomState.loaded || roomState.needsRefresh) {
            // The stage is tracked before the repository null check, so it is recorded even when
            // no request is sent.
            LiveStageTracker.track(LiveStage.REQUEST_PREVIEW_ASSEMBLE, ((UsEcommerceRoomLifecycleObserver) lambda.l0).traceId, null, null, null, false, null, null, 252);
            UsEcommerceRoomLifecycleObserver usEcommerceRoomLifecycleObserver = (UsEcommerceRoomLifecycleObserver) lambda.l0;
            PreviewRepository previewRepository = usEcommerceRoomLifecycleObserver.previewRepository;
            if (previewRepository != null) {
                Room room = (Room) lambda.l1;
                long j = usEcommerceRoomLifecycleObserver.roomId;
                HashMap hashMap = (HashMap) lambda.l2;
                // The callback, built with tag 24, keeps the room, the observer and the fragment.
                AwS225S0300000_34_I1 callback = new AwS225S0300000_34_I1(room, usEcommerceRoomLifecycleObserver, (Fragment) lambda.l3, 24);
                // The repository, room, room id, callback and header map are bundled into one
                // PreviewRequestTask and launched on a scope created from the default dispatcher.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.defaultDispatcher), null, null,
                        new PreviewRequestTask(previewRepository, room, j, callback, hashMap, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS113S0400000_34_I1 lambda, Object obj) {
        // obj must be a non-null Boolean, since it is unboxed here; it is passed on to
        // tryInsertCard.
        boolean booleanValue = (Boolean) obj;
        // When insertion fails, l2 receives false and the timestamp is left alone; when it
        // succeeds, l2 is not called and the view model takes the pending metadata timestamp.
        if (!((ExploreFeedListViewModel) lambda.l0).tryInsertCard((ExploreAwemeList) lambda.l1, FeedCardType.UG_CARD.getValue(),
                new AwS568S0100000_34_I1((ExploreLynxParams) lambda.l3, 580), booleanValue)) {
            ((Function1) lambda.l2).invoke(Boolean.FALSE);
        } else {
            ExploreFeedListViewModel exploreFeedListViewModel = (ExploreFeedListViewModel) lambda.l0;
            exploreFeedListViewModel.metadataTimestamp = ExploreMetadataCache.pendingTimestamp;
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Routes to the body chosen by the constructor's tag.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            default:
                return null;
        }
    }
}
