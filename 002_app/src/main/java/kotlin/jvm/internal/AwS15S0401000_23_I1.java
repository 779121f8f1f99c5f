/*
 * Runs one of two single-argument callbacks chosen by $t; each body casts the captured fields by
 * position, so it only works with the constructor that matches it. Body 0 receives a track update
 * holder and installs two new callbacks in it, a parameter binder and a slice updater. Both are
 * built from the same captured flags, export parameters, preview component and index. Body 1 turns
 * a retouch panel state into a copy with a flag set to true, a fresh snapshot from the seek
 * controller's engine, a slice range, the held element and the slot info of the captured track
 * slot.
 */
package kotlin.jvm.internal;

import app.BooleanHolder;
import app.ui.ExportParams;
import app.LambdaBase;
import app.ObjectHolder;
import app.ui.RetouchPanelState;
import app.RetouchSliceState;
import app.RetouchStateUtils;
import app.ui.SeekController;
import app.SliceRange;
import app.ui.SlotUtils;
import app.ui.TiktokEditPreviewComponent;
import app.TrackUpdateHolder;
import app.ui.ValueHolder2;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S0401000_23_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public int i4;
    public Object l3;

    /**
     * Used for body 0: l0 and l3 are two flags, l1 the export parameters, l2 the preview component
     * and i4 the index.
     */
    public AwS15S0401000_23_I1(int index, TiktokEditPreviewComponent component, ExportParams exportParams,
            BooleanHolder firstFlag, BooleanHolder secondFlag, int type) {
        super(1);
        $t = type;
        l0 = firstFlag;
        l1 = exportParams;
        l2 = component;
        i4 = index;
        l3 = secondFlag;
    }

    /**
     * Used for body 1: l0 is the seek controller, l1 a pair of numbers for the slice range, l2 a
     * holder whose element goes into the state, and l3 the track slot.
     */
    public AwS15S0401000_23_I1(SeekController seekController, int index, Pair pair, ObjectHolder objectHolder,
            NLETrackSlot nleTrackSlot, int type) {
        super(1);
        $t = type;
        l0 = seekController;
        i4 = index;
        l1 = pair;
        l2 = objectHolder;
        l3 = nleTrackSlot;
    }

    public static final Object invoke$0(AwS15S0401000_23_I1 self, Object arg) {
        TrackUpdateHolder trackUpdateHolder = (TrackUpdateHolder) arg;
        BooleanHolder firstFlag = (BooleanHolder) self.l0;
        ExportParams exportParams = (ExportParams) self.l1;
        TiktokEditPreviewComponent component = (TiktokEditPreviewComponent) self.l2;
        int index = self.i4;
        trackUpdateHolder.paramBinder = new AwS65S0301000_23_I1(firstFlag, exportParams, component, index, 0);
        BooleanHolder sameFirstFlag = (BooleanHolder) self.l0;
        TiktokEditPreviewComponent sameComponent = (TiktokEditPreviewComponent) self.l2;
        int sameIndex = self.i4;
        BooleanHolder secondFlag = (BooleanHolder) self.l3;
        ExportParams sameExportParams = (ExportParams) self.l1;
        // Only the slice updater gets the second flag; the parameter binder is built without it.
        trackUpdateHolder.sliceUpdater = new AwS23S0401000_23_I1(sameIndex, sameComponent, sameExportParams,
                sameFirstFlag, secondFlag, 1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS15S0401000_23_I1 self, Object arg) {
        RetouchPanelState state = (RetouchPanelState) arg;
        ValueHolder2 snapshot = new ValueHolder2<>(RetouchStateUtils.resolve(
                ((SeekController) self.l0).engine.getState().snapshot.value, false, false, false, 3));
        // The range comes from the index and the pair's two values, e.g. index 2 with pair (100,
        // 400) gives SliceRange(2, 100, 400); both values are converted with intValue.
        ValueHolder2 sliceState = new ValueHolder2<>(new RetouchSliceState(true,
                new SliceRange(self.i4, ((Number) ((Pair) self.l1).getFirst()).intValue(),
                ((Number) ((Pair) self.l1).getSecond()).intValue())));
        ValueHolder2 element = new ValueHolder2<>(((ObjectHolder) self.l2).element);
        // Each replaced value is wrapped in a new ValueHolder2; the new state is returned, and the
        // input state is only read.
        return RetouchPanelState.copyWith$default(state, null, null, new ValueHolder2<>(Boolean.TRUE), element,
                snapshot, sliceState, new ValueHolder2<>(SlotUtils.slotInfo((NLETrackSlot) self.l3)), null, false,
                null, false, false, 0, false, 16259);
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            default:
                return null;
        }
    }
}
