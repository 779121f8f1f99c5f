/*
 * Holds one Kotlin Function1 that can run any of ten unrelated one-argument callbacks. Each
 * constructor stores two objects in l1 and l2, a string in s0, and the selector $t. invoke() uses
 * $t to choose a static body, and that body casts l1, l2 and the argument to the types it expects.
 * The bodies merge a poll update into AuthMapState, attach publish listeners, log an upvote
 * publish, queue a canvas send task, record an input timing and emit a composer event, load an
 * image, act on a long-press reply menu, and set up an Assembler. The caller must pass a selector
 * whose body matches the constructor's argument types, or the casts fail at run time.
 */
package kotlin.jvm.internal;

import app.ui.ActionLogger;
import app.ui.AiCanvasContext;
import app.ui.AuthMapState;
import app.ui.CanvasCardInfo;
import app.ui.CanvasProcessStatus;
import app.CanvasSendHandler;
import app.ui.CommentEventTracker;
import app.ui.ComposerEvent2;
import app.ChatMessage2;
import app.ui.DismissReason4;
import app.ui.FeatureConfig5;
import app.ui.GroupPollData;
import app.ui.IMSmartReplyServiceHolder;
import app.ImageLoader;
import app.ui.ImageRequest2;
import app.LambdaBase;
import app.ui.LongPressMenuProvider;
import app.MapUtils2;
import app.PollRecord;
import app.ui.ProcessingEntry;
import app.PublishRequest2;
import app.PublishRequestCreation;
import app.PublishResult;
import app.ui.RetryableTask;
import app.ui.SendPerfTracker;
import app.ui.SendRecord;
import app.ViewUtils;
import app.Vote;
import app.VoteMap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.BaseCreationFragment;
import com.ss.android.ugc.aweme.poll.viewmodel.GroupPollsUpdateViewModel;
import com.ss.android.ugc.aweme.story.ai.remix.consumption.panel.StoryRemixInnerPushInterceptor;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS94S1200000_29_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs
    public final int $t;

    /**
     * The first stored object. Its runtime type depends on which constructor ran, and each body
     * casts it without checking.
     */
    public Object l1;

    /**
     * The second stored object, cast by each body just as l1 is.
     */
    public Object l2;
    /**
     * The string each body uses, as a map key, a task id, an image load argument, an event payload
     * or a tracking label.
     */
    public String s0;

    /**
     * Every constructor passes 1 to the base class, matching invoke's single argument, and stores
     * its arguments without changing them.
     */
    public AwS94S1200000_29_I1(ChatMessage2 chatMessage2, LongPressMenuProvider longPressMenuProvider, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = chatMessage2;
        this.l2 = longPressMenuProvider;
        this.s0 = str;
    }

    public AwS94S1200000_29_I1(SendRecord sendRecord, CanvasSendHandler canvasSendHandler, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = sendRecord;
        this.l2 = canvasSendHandler;
        this.s0 = str;
    }

    public AwS94S1200000_29_I1(ActionLogger actionLogger, CanvasCardInfo canvasCardInfo, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = actionLogger;
        this.l2 = canvasCardInfo;
        this.s0 = str;
    }

    /**
     * The string comes second here and goes to s0, while the request goes to l2, which the body at
     * selector 1 casts to PublishRequest2.
     */
    public AwS94S1200000_29_I1(IMediaPublishManager iMediaPublishManager, String str, PublishRequest2 publishRequest2, int i) {
        super(1);
        this.$t = i;
        this.l1 = iMediaPublishManager;
        this.s0 = str;
        this.l2 = publishRequest2;
    }

    /**
     * This has the same layout as the constructor above, but l2 holds a PublishRequestCreation for
     * the body at selector 5.
     */
    public AwS94S1200000_29_I1(IMediaPublishManager iMediaPublishManager, String str, PublishRequestCreation publishRequestCreation, int i) {
        super(1);
        this.$t = i;
        this.l1 = iMediaPublishManager;
        this.s0 = str;
        this.l2 = publishRequestCreation;
    }

    public AwS94S1200000_29_I1(BaseCreationFragment baseCreationFragment, AiCanvasContext aiCanvasContext, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = baseCreationFragment;
        this.l2 = aiCanvasContext;
        this.s0 = str;
    }

    public AwS94S1200000_29_I1(StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor, Context context, String str, int i) {
        super(1);
        this.$t = i;
        this.l1 = storyRemixInnerPushInterceptor;
        this.l2 = context;
        this.s0 = str;
    }

    public AwS94S1200000_29_I1(UpvotePublishExtraData upvotePublishExtraData, UpvotePublishMobParam upvotePublishMobParam, String str, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
        this.l1 = upvotePublishExtraData;
        this.l2 = upvotePublishMobParam;
    }

    /**
     * Used with selector 0. s0 is the poll id, l1 is the incoming poll and l2 is the view model.
     */
    public AwS94S1200000_29_I1(String str, GroupPollData groupPollData, GroupPollsUpdateViewModel groupPollsUpdateViewModel, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
        this.l1 = groupPollData;
        this.l2 = groupPollsUpdateViewModel;
    }

    /**
     * Merges the incoming poll in l1 into the record stored under s0 and returns a new
     * AuthMapState. For example, if the incoming poll has version 5 and the stored poll has
     * version 7 with pending votes, the stored poll is kept. If the incoming poll has also ended,
     * the stored poll is copied with the incoming status.
     */
    public static final Object invoke$0(AwS94S1200000_29_I1 self, Object obj) {
        AuthMapState authMapState = (AuthMapState) obj;
        PollRecord pollRecord = authMapState.polls.get(self.s0);
        boolean isEnded = ((GroupPollData) self.l1).status.isEnded();
        GroupPollData groupPollData = pollRecord != null ? pollRecord.poll : null;
        // The stored poll is kept only while it is newer than the incoming one and still has pending votes
        boolean useIncoming = pollRecord == null || groupPollData == null || pollRecord.pendingVotes == null || ((GroupPollData) self.l1).version >= groupPollData.version;
        if (useIncoming) {
            groupPollData = (GroupPollData) self.l1;
        } else if (isEnded) {
            if (groupPollData == null) {
                groupPollData = (GroupPollData) self.l1;
            } else {
                groupPollData = GroupPollData.copy(groupPollData, 0L, null, ((GroupPollData) self.l1).status, 0L, 0L, 8127);
            }
        }
        if (groupPollData == null) {
            groupPollData = (GroupPollData) self.l1;
        }
        GroupPollsUpdateViewModel groupPollsUpdateViewModel = (GroupPollsUpdateViewModel) self.l2;
        String str = self.s0;
        // resetState is false only when the feature flag is on and the poll id is in
        // visiblePollIds. In that case the record's pending votes are not pruned below.
        boolean resetState = !(FeatureConfig5.getInstance().keepDataWhileVisibleEnabled && groupPollsUpdateViewModel.visiblePollIds.contains(str));
        if (pollRecord == null) {
            // When no record exists yet, one is created with the chosen poll in both poll slots
            // and no pending votes, so the copy below has a base to start from.
            pollRecord = new PollRecord(self.s0, groupPollData, groupPollData, null);
        }
        PollRecord updatedRecord = PollRecord.copy(pollRecord, groupPollData, resetState ? groupPollData : null, null, resetState ? 9 : 13);
        if (resetState) {
            GroupPollsUpdateViewModel groupPollsUpdateViewModel2 = (GroupPollsUpdateViewModel) self.l2;
            VoteMap voteMap = updatedRecord.pendingVotes;
            GroupPollData groupPollData2 = (GroupPollData) self.l1;
            groupPollsUpdateViewModel2.getClass();
            VoteMap remainingVotes = null;
            // Pending votes are filtered against the incoming poll. If every vote is already
            // reflected, the map ends up empty.
            if (voteMap != null) {
                Set votedOptionIds = GroupPollsUpdateViewModel.votedOptionIds(groupPollData2);
                Map<Long, Vote> votes = voteMap.votes;
                LinkedHashMap<Long, Vote> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<Long, Vote> entry : votes.entrySet()) {
                    Vote vote = entry.getValue();
                    // Votes already reflected in the incoming poll are dropped
                    if (groupPollData2.version >= vote.version && votedOptionIds.contains(Long.valueOf(vote.optionId)) == vote.selected) {
                        continue;
                    }
                    linkedHashMap.put(entry.getKey(), vote);
                }
                // An empty result leaves remainingVotes as null instead of storing an empty
                // VoteMap.
                if (!linkedHashMap.isEmpty()) {
                    remainingVotes = new VoteMap(linkedHashMap);
                }
            }
            updatedRecord = PollRecord.copy(updatedRecord, null, null, remainingVotes, 7);
        }
        // The record for s0 is set to updatedRecord in a fresh AuthMapState, and that state is the
        // lambda's result.
        return new AuthMapState(MapUtils2.plus(authMapState.polls, new Pair(self.s0, updatedRecord)));
    }

    /**
     * Ignores its argument and attaches a publish listener for the PublishRequest2 in l2 under s0.
     */
    public static final Object invoke$1(AwS94S1200000_29_I1 self, Object obj) {
        ((IMediaPublishManager) self.l1).attachPublishListener((PublishRequest2) self.l2, self.s0);
        return Unit.INSTANCE;
    }

    /**
     * Casts the argument to the PublishResult and logs it together with s0 and the upvote data and
     * parameters in l1 and l2.
     */
    public static final Object invoke$2(AwS94S1200000_29_I1 self, Object obj) {
        CommentEventTracker.INSTANCE.logUpvotePublish(self.s0, (UpvotePublishExtraData) self.l1, (UpvotePublishMobParam) self.l2, (PublishResult) obj, null);
        return Unit.INSTANCE;
    }

    /**
     * The argument is a timestamp. The body returns FALSE and changes nothing if any queued
     * entry's task id equals s0. Otherwise it moves the card out of pendingCards, appends a
     * WAITING_FOR_SEND entry keyed "task:send:" plus s0, and returns TRUE.
     */
    public static final Object invoke$3(AwS94S1200000_29_I1 self, Object obj) {
        long timestamp = ((Number) obj).longValue();
        List<ProcessingEntry> list = ((ActionLogger) self.l1).queue.entries;
        String id = self.s0;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (ProcessingEntry entry : list) {
                if (Intrinsics.areEqual(entry.task.getId(), id)) {
                    return Boolean.FALSE;
                }
            }
        }
        ((ActionLogger) self.l1).queue.pendingCards.remove(((CanvasCardInfo) self.l2).cardId);
        ((ActionLogger) self.l1).queue.entries.add(new ProcessingEntry("task:send:" + self.s0, new RetryableTask(self.s0), (CanvasCardInfo) self.l2, CanvasProcessStatus.WAITING_FOR_SEND, timestamp, true, 6112));
        return Boolean.TRUE;
    }

    /**
     * Records inputLoadedCost only while it is still null, so only the first call sets it. With
     * startTime 1000 and uptime 1250, the cost is 250. A ComposerEvent2 carrying s0 is sent on
     * every call.
     */
    public static final Object invoke$4(AwS94S1200000_29_I1 self, Object obj) {
        SendRecord sendRecord = (SendRecord) self.l1;
        SendPerfTracker sendPerfTracker = sendRecord.perfTracker;
        if (sendPerfTracker.inputLoadedCost == null) {
            sendPerfTracker.inputLoadedCost = SystemClock.uptimeMillis() - sendRecord.perfTracker.startTime;
        }
        ((CanvasSendHandler) self.l2).eventSink.invoke(new ComposerEvent2(self.s0));
        return Unit.INSTANCE;
    }

    /**
     * Works like selector 1, but for the PublishRequestCreation in l2.
     */
    public static final Object invoke$5(AwS94S1200000_29_I1 self, Object obj) {
        ((IMediaPublishManager) self.l1).attachPublishListener((PublishRequestCreation) self.l2, self.s0);
        return Unit.INSTANCE;
    }

    /**
     * Loads the image named by s0 into the SmartImageView argument. The same placeholder drawable
     * serves as both the loading and the error image.
     */
    public static Object invoke$6(AwS94S1200000_29_I1 self, Object obj) {
        SmartImageView smartImageView = (SmartImageView) obj;
        StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor = (StoryRemixInnerPushInterceptor) self.l1;
        Context context = (Context) self.l2;
        storyRemixInnerPushInterceptor.getClass();
        Drawable placeholder = StoryRemixInnerPushInterceptor.getPlaceholder(context);
        ImageRequest2 imageRequest = ImageLoader.load(self.s0);
        // The placeholder, error image and target view are all set before the request is
        // submitted.
        imageRequest.placeholder(placeholder);
        imageRequest.error(placeholder);
        imageRequest.into(smartImageView);
        ViewUtils.submit(imageRequest);
        return Unit.INSTANCE;
    }

    /**
     * Long-press handler. It opens the smart reply panel for the message in l1 with the flag false
     * and the source "long_press", tracks the click with s0, and then dispatches DISLIKE.
     */
    public static final Object invoke$7(AwS94S1200000_29_I1 self, Object obj) {
        View view = (View) obj;
        IMSmartReplyServiceAPI.DEFAULT.getClass();
        IMSmartReplyServiceHolder.getService().showReplyPanel(view.getContext(), (ChatMessage2) self.l1, false, "long_press");
        ((LongPressMenuProvider) self.l2).trackMenuClick((ChatMessage2) self.l1, self.s0);
        ((LongPressMenuProvider) self.l2).dispatchAction(DismissReason4.DISLIKE, null);
        return Unit.INSTANCE;
    }

    /**
     * Differs from selector 7 only in passing true to the reply panel and dispatching LIKE.
     */
    public static final Object invoke$8(AwS94S1200000_29_I1 self, Object obj) {
        View view2 = (View) obj;
        IMSmartReplyServiceAPI.DEFAULT.getClass();
        IMSmartReplyServiceHolder.getService().showReplyPanel(view2.getContext(), (ChatMessage2) self.l1, true, "long_press");
        ((LongPressMenuProvider) self.l2).trackMenuClick((ChatMessage2) self.l1, self.s0);
        ((LongPressMenuProvider) self.l2).dispatchAction(DismissReason4.LIKE, null);
        return Unit.INSTANCE;
    }

    /**
     * Registers a config built from l2 and s0, then a fixed assem list, on the fragment in l1.
     * Only after both registrations does it let the fragment populate the canvas through the same
     * assembler.
     */
    public static final Object invoke$9(AwS94S1200000_29_I1 self, Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerConfig((BaseCreationFragment) self.l1, new AwS125S1100000_29_I1((AiCanvasContext) self.l2, self.s0, 18));
        assembler.registerAssemList((BaseCreationFragment) self.l1, AFwS201S0000000_29_I1.get$arr$(269));
        ((BaseCreationFragment) self.l1).populateCanvas(assembler, (AiCanvasContext) self.l2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 9 each map to one body. Any other value makes invoke return null without
        // touching the argument.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            default:
                return null;
        }
    }
}
