/*
 * Bundles eight unrelated one-argument callbacks into one Function1 class, and the tag passed to
 * the constructor picks which static invokeCaseN runs when invoke is called. Each constructor
 * stores three captured values in the untyped primary, secondary and tertiary fields. Each case
 * casts those fields back to the types it expects, so a tag paired with a constructor that stored
 * other types fails with ClassCastException on the first invoke. The cases handle a sharing
 * toggle, throttled drag offsets, a cancelled timer, rank params, a paired LiveData, a
 * recording-share request, a clamped slider fraction and a one-shot containment trigger. Any tag
 * outside 0 to 7 makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ChannelIdProvider3;
import app.ui.CompetitionRankParams;
import app.ui.CompetitionRankResult;
import app.ui.DensityScope;
import app.ui.DensityScope2;
import app.DisposableBag;
import app.ui.FloatRect;
import app.ui.FrameUtils;
import app.ui.GuestRecordingState;
import app.ui.IoScheduler;
import app.LambdaBase;
import app.MutableState;
import app.ui.NetworkRequestWrapper;
import app.ObjectRef;
import app.ui.AdEventParams;
import app.ui.RightRequestHelper;
import app.ui.RoomIdProvider;
import app.SchedulerProvider;
import app.ui.ServiceLocator9;
import app.ui.ThoughtFloatCardKt;
import app.ui.ValueHolder;

import Y.ActionConsumer3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiSettingApi;
import com.bytedance.android.live.liveinteract.multilive.social.model.UpdateAnchorSettingsReq;
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS203S0300000_12_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke to choose the case; nothing checks that it
     * fits the constructor used.
     */
    public final int tag;
    /**
     * The meaning and type of these three fields depend entirely on the tag: see the constructor
     * that each case relies on.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Shape used by case 1: primary holds the last accepted update time in milliseconds, secondary
     * the last AdEventParams and tertiary the holder of the offset callback.
     */
    public AwS203S0300000_12_I1(MutableState primary, MutableState secondary, ValueHolder tertiary, int tag) {
        super(1);
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Shape used by case 6; the scope kept in primary is never read there, only the callback and
     * the maximum-width state.
     */
    public AwS203S0300000_12_I1(DensityScope2 scope, Function1 callback, MutableState state, int tag) {
        super(1);
        this.tag = tag;
        this.primary = scope;
        this.secondary = callback;
        this.tertiary = state;
    }

    /**
     * Shape used by case 7: a reference to the one-shot flag state, the guide rectangle, and the
     * holder of the callback to fire.
     */
    public AwS203S0300000_12_I1(ObjectRef ref, FloatRect rect, MutableState state, int tag) {
        super(1);
        this.tag = tag;
        this.primary = ref;
        this.secondary = rect;
        this.tertiary = state;
    }

    /**
     * Shape used by case 5: the recording state whose in-flight flag is tested, and the bag that
     * owns the network subscription.
     */
    public AwS203S0300000_12_I1(GuestRecordingState guestState, DisposableBag bag, MutableState state, int tag) {
        super(1);
        this.tag = tag;
        this.primary = guestState;
        this.secondary = bag;
        this.tertiary = state;
    }

    /**
     * Shape used by case 4: the mediator that receives the pair and its two source LiveData
     * objects.
     */
    public AwS203S0300000_12_I1(MediatorLiveData target, LiveData first, LiveData second, int tag) {
        super(1);
        this.tag = tag;
        this.primary = target;
        this.secondary = first;
        this.tertiary = second;
    }

    /**
     * Shape used by case 3; the argument passed to invoke is ignored there, so all inputs come
     * from these three values.
     */
    public AwS203S0300000_12_I1(CompetitionRankListMessage message, List ranks, List items, int tag) {
        super(1);
        this.tag = tag;
        this.primary = message;
        this.secondary = ranks;
        this.tertiary = items;
    }

    /**
     * Shape used by case 2: a flag to raise, a scheduled task to cancel and a callback to forward
     * the argument to.
     */
    public AwS203S0300000_12_I1(AtomicBoolean flag, ScheduledFuture future, Function1 callback, int tag) {
        super(1);
        this.tag = tag;
        this.primary = flag;
        this.secondary = future;
        this.tertiary = callback;
    }

    /**
     * Shape used by case 0: the two-argument share callback and two Boolean states.
     */
    public AwS203S0300000_12_I1(Function2 function, MutableState first, MutableState second, int tag) {
        super(1);
        this.tag = tag;
        this.primary = function;
        this.secondary = first;
        this.tertiary = second;
    }

    /**
     * Clears the secondary state before calling the callback, so the callback already sees it
     * false; the second Boolean is read from tertiary at call time, not at construction.
     */
    public static final Object invokeCase0(AwS203S0300000_12_I1 self, Object arg) {
        boolean isShowRecording = ((Boolean) arg).booleanValue();
        ((MutableState) self.secondary).setValue(Boolean.FALSE);

        Function2 onShare = (Function2) self.primary;
        boolean isShowRequestOnLinking = ((Boolean) ((MutableState) self.tertiary).getValue()).booleanValue();
        onShare.invoke(Boolean.valueOf(isShowRecording), Boolean.valueOf(isShowRequestOnLinking));
        return Unit.INSTANCE;
    }

    public static final Object invokeCase1(AwS203S0300000_12_I1 self, Object arg) {
        DensityScope delta = (DensityScope) arg;
        long offset = delta.packedValue;

        // Example: if the last accepted time is 1000 and now is 1150, the gap 150 is under 200 and
        // the update is dropped; at 1250 it passes and 1250 becomes the new mark.
        long now = System.currentTimeMillis();
        MutableState lastUpdateTime = (MutableState) self.primary;
        float defaultValue = ThoughtFloatCardKt.defaultValue;
        // Updates are throttled to at most one every 200 ms.
        boolean shouldThrottle = now - ((Number) lastUpdateTime.getValue()).longValue() < ((long)200);

        if (!shouldThrottle) {
            ((MutableState) self.primary).setValue(now);
            AdEventParams last = (AdEventParams) ((MutableState) self.secondary).getValue();
            // With no previous params the base is 0L, whose two halves both read as 0.0f, so the
            // first update sends the incoming delta unchanged.
            long prevOffset = (last != null)
                    ? FrameUtils.positionOf(last)
                    : 0L;
            Function1 onUpdateOffset = (Function1) ((ValueHolder) self.tertiary).getValue();
            // Each offset packs two floats, one in the high and one in the low 32 bits; they are added pairwise.
            long newOffset = (((long) Float.floatToRawIntBits(
                    Float.intBitsToFloat((int) (prevOffset >> 32)) + Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (0xFFFFFFFFL & ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (prevOffset & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)))));
            // The callback receives the absolute sum of the previous position and the delta, not
            // the delta alone.
            onUpdateOffset.invoke(new DensityScope(newOffset));
        }
        return Unit.INSTANCE;
    }

    /**
     * Raises the flag, then cancels the pending task with cancel(false), which lets a task that is
     * already running finish rather than interrupting it, then forwards the argument unchanged.
     */
    public static final Object invokeCase2(AwS203S0300000_12_I1 self, Object arg) {
        ((AtomicBoolean) self.primary).set(true);
        ((ScheduledFuture) self.secondary).cancel(false);
        ((Function1) self.tertiary).invoke(arg);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument; only the size of the tertiary list is used, e.g. three entries give
     * index 3, while the secondary list is passed whole.
     */
    public static final Object invokeCase3(AwS203S0300000_12_I1 self, Object arg) {
        CompetitionRankListMessage target = (CompetitionRankListMessage) self.primary;
        long dataVersion = target.dataVersion;
        long competitionId = target.competitionId;
        List seated = (List) self.secondary;
        List invitedList = (List) self.tertiary;
        int requestIdIndex = invitedList.size();
        CompetitionRankParams params =
                new CompetitionRankParams(dataVersion, requestIdIndex, competitionId, seated);
        return new CompetitionRankResult(params);
    }

    /**
     * Ignores its argument and republishes the current values of both sources as a Pair, either of
     * which may be null; LiveData.setValue must run on the main thread.
     */
    public static final Object invokeCase4(AwS203S0300000_12_I1 self, Object arg) {
        ((MediatorLiveData) self.primary).setValue(new Pair(((LiveData) self.secondary).getValue(), ((LiveData) self.tertiary).getValue()));
        return Unit.INSTANCE;
    }

    /**
     * The Boolean argument is only unboxed, so a null argument throws NullPointerException, and
     * nothing else happens when the tertiary value is true.
     */
    public static final Object invokeCase5(AwS203S0300000_12_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        boolean isShowRequestOnLinking = ((Boolean) ((ValueHolder) self.tertiary).getValue()).booleanValue();
        if (!isShowRequestOnLinking) {
            GuestRecordingState guestRecordingState = (GuestRecordingState) self.primary;
            // Only one update request at a time.
            if (!guestRecordingState.requestInFlight) {
                DisposableBag bag = (DisposableBag) self.secondary;
                // The flag is set before the request is built; this method never clears it, so
                // later calls do nothing until other code resets it.
                guestRecordingState.requestInFlight = true;
                ServiceLocator9.getInstance();
                MultiSettingApi api = (MultiSettingApi) ServiceLocator9.getService(MultiSettingApi.class);
                UpdateAnchorSettingsReq req = new UpdateAnchorSettingsReq();
                // Sends 1 when recording is currently shared and 2 when it is not.
                req.shareRecordingToGuestsStatus = !guestRecordingState.isRecordingShared() ? 2 : 1;
                Long anchorId = RoomIdProvider.getAnchorId();
                // A missing anchor or room id is sent as 0 instead of failing the request.
                req.anchorId = anchorId != null ? anchorId.longValue() : 0L;
                Long roomId = RoomIdProvider.getRoomId();
                req.roomId = roomId != null ? roomId.longValue() : 0L;
                req.channelId = ChannelIdProvider3.getChannelId();
                // Success and error both go to ActionConsumer3 with the same state and distinct
                // codes; the subscription is added to the bag so disposing the bag ends it.
                RightRequestHelper.subscribe(NetworkRequestWrapper.wrap(api.updateRecordingToGuestsStatus(req)
                        .subscribeOn(SchedulerProvider.subscribeScheduler()).observeOn(IoScheduler.observeScheduler())
                        .doOnSuccess(new ActionConsumer3(guestRecordingState, 200))
                        .doOnError(new ActionConsumer3(guestRecordingState, 201))), bag, null, null, 30);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads only the x half of the packed delta, clamps it to 0 through the maximum, then divides
     * by the maximum: with max 300, x 450 gives 1.0, -20 gives 0.0 and 150 gives 0.5; a maximum of
     * 0 gives 0/0, which is NaN.
     */
    public static final Object invokeCase6(AwS203S0300000_12_I1 self, Object arg) {
        DensityScope outboundDelta = (DensityScope) arg;
        float newOffsetX = Math.min(Math.max(Float.intBitsToFloat((int) (outboundDelta.packedValue >> 32)), 0.0F), ((Number) ((MutableState) self.tertiary).getValue()).floatValue());
        ((Function1) self.secondary).invoke(newOffsetX / ((Number) ((MutableState) self.tertiary).getValue()).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * Fires its callback at most once per flag: it returns early when the flag is already true or
     * the params are not attached.
     */
    public static final Object invokeCase7(AwS203S0300000_12_I1 self, Object arg) {
        AdEventParams adEventParams = (AdEventParams) arg;
        if (((Boolean) ((MutableState) ((ObjectRef) self.primary).element).getValue()).booleanValue() || !adEventParams.isAttached()) {
            return Unit.INSTANCE;
        }
        FloatRect anchorRect = FrameUtils.boundsOf(adEventParams);
        FloatRect guideRect = (FloatRect) self.secondary;
        float guideHeight = guideRect.bottom - guideRect.top;
        // The negated comparisons also reject NaN sizes, because any comparison with NaN is false.
        if (!(guideHeight > 0.0f)) {
            return Unit.INSTANCE;
        }
        float guideWidth = guideRect.right - guideRect.left;
        if (!(guideWidth > 0.0f)) {
            return Unit.INSTANCE;
        }
        float anchorHeight = anchorRect.bottom - anchorRect.top;
        if (!(anchorHeight > 0.0f)) {
            return Unit.INSTANCE;
        }
        float anchorWidth = anchorRect.right - anchorRect.left;
        if (!(anchorWidth > 0.0f)) {
            return Unit.INSTANCE;
        }
        // Edges count as inside: guide (0,0,100,100) contains anchor (10,10,100,50) because 100 >=
        // 100.
        boolean isAnchorInsideGuide =
                guideRect.left <= anchorRect.left && guideRect.top <= anchorRect.top && guideRect.right >= anchorRect.right && guideRect.bottom >= anchorRect.bottom;
        // The flag is set before the callback runs, so a call made from inside the callback
        // returns early.
        if (isAnchorInsideGuide) {
            ((MutableState) ((ObjectRef) self.primary).element).setValue(Boolean.TRUE);
            ((Function0) ((ValueHolder) self.tertiary).getValue()).invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case is a static method that takes this as self, and the tag picks exactly one of
        // them.
        switch (tag) {
            case 0: return invokeCase0((AwS203S0300000_12_I1) this, arg);
            case 1: return invokeCase1((AwS203S0300000_12_I1) this, arg);
            case 2: return invokeCase2((AwS203S0300000_12_I1) this, arg);
            case 3: return invokeCase3((AwS203S0300000_12_I1) this, arg);
            case 4: return invokeCase4((AwS203S0300000_12_I1) this, arg);
            case 5: return invokeCase5((AwS203S0300000_12_I1) this, arg);
            case 6: return invokeCase6((AwS203S0300000_12_I1) this, arg);
            case 7: return invokeCase7((AwS203S0300000_12_I1) this, arg);
            default: return null;
        }
    }
}
