/*
 * Groups four one-argument callbacks that each capture a long id and one target object, whose kind
 * depends on the constructor used. Each body casts the argument of invoke() to what it expects. A
 * Context is used to pick a poll notice string, and an AuthMapState yields a new state with the
 * matching poll closed. The recommend cache update ignores its argument, and a DebouncedHolder
 * gets its payload set. A wrongly typed argument or target fails with ClassCastException.
 */
package kotlin.jvm.internal;

import android.content.Context;

import app.ui.ArgFormatter;
import app.ui.AuthMapState;
import app.ui.DebouncedHolder;
import app.ui.FeatureConfig;
import app.ui.GroupPollData;
import app.ui.ItemEntryValue;
import app.ui.LambdaBase;
import app.ui.MapUtils;
import app.ui.PollNotice;
import app.ui.PollRef;
import app.ui.PollStatus;

import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent;
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.StoryReplySARecommendCacheVM;
import com.ss.android.ugc.aweme.poll.viewmodel.GroupPollsUpdateViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS55S0100100_29_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int type;
    public long id;
    public Object target;

    /**
     * Unlike the other constructors, this one takes the id before the target; in all of them the
     * body selector comes last.
     */
    public AwS55S0100100_29_I1(long j, GroupPollsUpdateViewModel groupPollsUpdateViewModel, int i) {
        super(1);
        this.type = i;
        this.id = j;
        this.target = groupPollsUpdateViewModel;
    }

    public AwS55S0100100_29_I1(PollNotice pollNotice, long j, int i) {
        super(1);
        this.type = i;
        this.target = pollNotice;
        this.id = j;
    }

    public AwS55S0100100_29_I1(IMDetailPageComponent iMDetailPageComponent, long j, int i) {
        super(1);
        this.type = i;
        this.target = iMDetailPageComponent;
        this.id = j;
    }

    public AwS55S0100100_29_I1(StoryReplySARecommendCacheVM storyReplySARecommendCacheVM, long j, int i) {
        super(1);
        this.type = i;
        this.target = storyReplySARecommendCacheVM;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch(this.type) {
            case 0: return pollNoticeText(this, obj);
            case 1: return closePoll(this, obj);
            case 2: return markRecommendLoaded(this, obj);
            case 3: return attachPollRef(this, obj);
            default: return null;
        }
    }

    public static final Object pollNoticeText(AwS55S0100100_29_I1 lambda, Object obj) {
        Context context = (Context) obj;
        PollNotice pollNotice = (PollNotice) lambda.target;
        long j = pollNotice.ownerId;
        long j2 = lambda.id;
        // The owner check runs first, so when id equals both ownerId and targetId the owner string
        // wins. With ownerId 5, targetId 7 and id 7, the second string is used with firstName;
        // with id 9, the third is used with both names.
        return j == j2 ? context.getString(2131832725, ArgFormatter.format(pollNotice.secondName)) : j2 == pollNotice.targetId ? context.getString(2131832724, ArgFormatter.format(pollNotice.firstName)) : context.getString(2131832723, ArgFormatter.format(pollNotice.firstName), ArgFormatter.format(((PollNotice) lambda.target).secondName));
    }

    public static final Object closePoll(AwS55S0100100_29_I1 lambda, Object obj) {
        AuthMapState authMapState = (AuthMapState) obj;
        Map<String, ItemEntryValue> items = authMapState.items;
        long j = lambda.id;
        GroupPollsUpdateViewModel groupPollsUpdateViewModel = (GroupPollsUpdateViewModel) lambda.target;
        // The copy is sized from the source entry count and, being a LinkedHashMap, keeps the
        // source iteration order; the input map itself is only read.
        int capacity = MapUtils.mapCapacity(items.size());
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry<String, ItemEntryValue> entry : items.entrySet()) {
            Object key = entry.getKey();
            String str = entry.getKey();
            ItemEntryValue itemEntryValue = entry.getValue();
            GroupPollData pollData = itemEntryValue.pollData;
            // Only an ACTIVE poll with this id is closed; a poll already CLOSED is copied as is,
            // so running the function twice gives the same state as running it once.
            if (pollData.id == j && pollData.status == PollStatus.ACTIVE) {
                GroupPollData closedPoll = GroupPollData.copyWith$default(pollData, 0L, null, PollStatus.CLOSED, 0L, 0L, 8127);
                int mask;
                GroupPollData retainedPoll;
                // Polls kept visible while data is retained are not replaced by the closed copy.
                if (!(FeatureConfig.get().keepDataWhileVisibleEnabled && groupPollsUpdateViewModel.visiblePollKeys.contains(str))) {
                    mask = 9;
                    retainedPoll = closedPoll;
                } else {
                    mask = 13;
                    retainedPoll = null;
                }
                itemEntryValue = ItemEntryValue.copyWith(itemEntryValue, closedPoll, retainedPoll, null, mask);
            }
            linkedHashMap.put(key, itemEntryValue);
        }
        return new AuthMapState(linkedHashMap);
    }

    public static final Object markRecommendLoaded(AwS55S0100100_29_I1 lambda, Object obj) {
        ((StoryReplySARecommendCacheVM) lambda.target).pendingIds.remove(Long.valueOf(lambda.id));
        ((StoryReplySARecommendCacheVM) lambda.target).recommendFlags.setFlag(lambda.id, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public static final Object attachPollRef(AwS55S0100100_29_I1 lambda, Object obj) {
        DebouncedHolder debouncedHolder = (DebouncedHolder) obj;
        // Any earlier payload on the holder is replaced by a fresh PollRef for this id.
        debouncedHolder.payload = new PollRef(lambda.id);
        return Unit.INSTANCE;
    }
}
