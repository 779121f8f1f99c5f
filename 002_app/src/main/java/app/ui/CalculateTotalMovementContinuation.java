/*
 * Turns position snapshots of list items into a single layout-shift score and sends it as the
 * "im_message_list_cls" event. Each snapshot maps an item index to its position and height. For
 * each item, the body computes position deltas between consecutive snapshots and the height
 * recorded when the item did not move. For each snapshot position, it then scales the largest
 * absolute delta by that position's item height, reduces it by the idle-height share, and adds the
 * result to the score. The tracker's snapshots and itemHeights are read and then cleared, so each
 * run consumes what was collected before it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: MessageListCLSTrackerImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerImpl$calculateTotalMovement$1", f = "MessageListCLSTrackerImpl.kt", l = {}, m = "invokeSuspend")
public final class CalculateTotalMovementContinuation extends SuspendLambda implements Function2 {
    // Tracker that owns the snapshots, itemHeights and extraParams this body reads and clears.
    public final MessageListCLSTrackerImpl this$0;
    // Sender for the final score event.
    public final EventSender $eventSender;

    public CalculateTotalMovementContinuation(MessageListCLSTrackerImpl $receiver, EventSender pd, Continuation<? super CalculateTotalMovementContinuation> continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
        this.$eventSender = pd;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh instance with the same tracker and sender, so each run gets its own state.
        return (Continuation<Unit>) (Continuation) new CalculateTotalMovementContinuation(this.this$0, this.$eventSender, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a new instance and runs its body at once; the value argument is not used by the
        // body.
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Tracer.beginSection("MessageListCLSTrackerImpl@1d7b.calculateTotalMovement$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        FloatRef totalScore = new FloatRef();
        // Gathers every item index seen in any snapshot; distinct() drops repeats, so an item
        // appearing in several snapshots gets one entry.
        List<Map<Integer, Pair<Float, Integer>>> snapshots = this.this$0.snapshots;
        ArrayList allIndices = new ArrayList();
        for (Map<Integer, Pair<Float, Integer>> snapshot : snapshots) {
            MutableCollectionUtils.addAll(allIndices, snapshot.keySet());
        }
        Iterable indices = CollectionUtils.distinct(allIndices);
        // Per item index: position change between consecutive snapshots, and the item height when it did not move
        Map<Integer, List<Integer>> deltasByIndex = new LinkedHashMap<>();
        Map<Integer, List<Integer>> idleHeightsByIndex = new LinkedHashMap<>();
        for (Number number : (Iterable<Number>) indices) {
            int index = number.intValue();
            deltasByIndex.put(IntBoxer.box(index), new ArrayList<>());
            idleHeightsByIndex.put(IntBoxer.box(index), new ArrayList<>());
        }
        MessageListCLSTrackerImpl tracker = this.this$0;
        for (Number number : (Iterable<Number>) indices) {
            int index = number.intValue();
            Float previous = null;
            for (Map<Integer, Pair<Float, Integer>> snapshot : tracker.snapshots) {
                Pair<Float, Integer> pair = snapshot.get(IntBoxer.box(index));
                Float value = pair != null ? pair.getFirst() : null;
                // A height of -1 marks that the item is absent from this snapshot.
                int height = pair != null ? ((Number) pair.getSecond()).intValue() : -1;
                // The delta is null for the first snapshot and whenever the item is missing from
                // either this snapshot or the one before. For example, positions 100 then 80 give
                // (int)(80 - 100) = -20.
                Integer delta = (previous != null && value != null) ? IntBoxer.box((int) (value.floatValue() - previous.floatValue())) : null;
                List<Integer> deltas = deltasByIndex.get(IntBoxer.box(index));
                if (deltas != null) {
                    Boolean.valueOf(deltas.add(delta));
                }
                // Only an exact zero delta counts as idle. A null or non-zero delta records -1,
                // which keeps the idle list the same length as the delta list.
                if (delta != null && delta.intValue() == 0) {
                    List<Integer> idleHeights = idleHeightsByIndex.get(IntBoxer.box(index));
                    if (idleHeights != null) {
                        Boolean.valueOf(idleHeights.add(IntBoxer.box(height)));
                    }
                } else {
                    List<Integer> idleHeights = idleHeightsByIndex.get(IntBoxer.box(index));
                    if (idleHeights != null) {
                        Boolean.valueOf(idleHeights.add(IntBoxer.box(-1)));
                    }
                }
                // previous becomes null when the item is missing here, so the next snapshot gets
                // no delta either.
                previous = value;
            }
        }
        // Joined strings are built for each index in both maps, but their results are not stored.
        for (Map.Entry<Integer, List<Integer>> entry : deltasByIndex.entrySet()) {
            ((Number) entry.getKey()).intValue();
            CollectionUtils.joinToString(entry.getValue(), " -> ", null, null, 0, null, null, 62);
        }
        for (Map.Entry<Integer, List<Integer>> entry : idleHeightsByIndex.entrySet()) {
            ((Number) entry.getKey()).intValue();
            CollectionUtils.joinToString(entry.getValue(), " -> ", null, null, 0, null, null, 62);
        }
        // The loop counter is used both as a snapshot position in every item's lists and as an
        // index into itemHeights.
        int size = this.this$0.itemHeights.size();
        for (int index = 0; index < size; index++) {
            ArrayList maxDeltas = new ArrayList();
            for (List<Integer> deltas : deltasByIndex.values()) {
                // getOrNull skips items whose list is too short and entries that are null, such as
                // position 0, which never has a delta.
                Integer delta = (Integer) CollectionUtils.getOrNull(index, deltas);
                if (delta != null) {
                    maxDeltas.add(IntBoxer.box(Math.abs(delta.intValue())));
                }
            }
            Integer maxDeltaValue = (Integer) CollectionUtils.maxOrNull(maxDeltas);
            // With no deltas at this position, maxDelta is 0, so the position adds nothing to the
            // score.
            int maxDelta = maxDeltaValue != null ? maxDeltaValue.intValue() : 0;
            Integer itemHeight = (Integer) CollectionUtils.getOrNull(index, this.this$0.itemHeights);
            // A missing height falls back to 1, which keeps the division below from being by zero.
            float height = itemHeight != null ? itemHeight.intValue() : 1;
            // Example: maxDelta 20 with height 40 gives 0.5, meaning half an item height of
            // movement.
            float rawDisplacement = maxDelta / height;
            ArrayList idleIndices = new ArrayList();
            for (List<Integer> heights : idleHeightsByIndex.values()) {
                Object value = CollectionUtils.getOrNull(index, heights);
                if (value != null) {
                    idleIndices.add(value);
                }
            }
            ArrayList positiveIndices = new ArrayList();
            for (Object value : idleIndices) {
                // Only positive heights count, so the -1 markers for moved or absent items are
                // dropped.
                if (((Number) value).intValue() > 0) {
                    positiveIndices.add(value);
                }
            }
            // Example: idle heights 40 and -1 with height 40 give 40 / 40 = 1, which cancels that
            // position's displacement.
            float idleFrameProportion = CollectionUtils.sum(positiveIndices) / height;
            totalScore.element += rawDisplacement * (1 - idleFrameProportion);
        }
        // Clearing both lists after scoring means the next run starts from new snapshots only.
        this.this$0.snapshots.clear();
        this.this$0.itemHeights.clear();
        EventSender pd = this.$eventSender;
        MessageListCLSTrackerImpl receiver = this.this$0;
        ParamMap<String, String> params = new ParamMap<>();
        params.put("score", String.valueOf(totalScore.element));
        Map<String, String> map = receiver.extraParams;
        if (map != null) {
            // Extra params are added after "score", so an extra entry with key "score" would
            // replace the computed value.
            params.putAll(map);
        }
        pd.sendEvent("im_message_list_cls", MapUtils.toMap(params));
        Unit unit = Unit.INSTANCE;
        Tracer.endSection("MessageListCLSTrackerImpl@1d7b.calculateTotalMovement$1");
        return unit;
    }
}
