/*
 * Groups nineteen one-argument operations in one Function1. The constructor fixes a boolean flag
 * and a case number, and invoke routes the argument, together with this instance, to the matching
 * static applyCaseN helper. Most helpers copy an immutable state object with the flag in one slot
 * and the rest carried over. One rebuilds a TimedProgressState through its constructor, and one
 * ignores the argument and returns a new holder. The flag is public and mutable and is read on
 * each call, so changing it alters later results.
 */
package kotlin.jvm.internal;

import app.ui.BooleanHolder5;
import app.ui.BorderStyle3;
import app.LambdaBase;
import app.ui.MusicState;
import app.ui.CutoutPanelContext2;
import app.ui.DrawerStateUpdate;
import app.ui.ListState21;
import app.ui.RenderConfig3;
import app.ui.TimedProgressState;
import app.ui.TimelineParams2;
import app.ui.ValueHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* One-argument function that applies a boolean flag to a state; the variant is picked by caseIndex. */
public class AwS36S0010000_38_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed choice of helper. The valid range is 0 to 18, and any other number makes invoke return
     * null.
     */
    public final int caseIndex;
    /**
     * Read by the helpers at invoke time rather than captured once.
     */
    public boolean flag;

    public AwS36S0010000_38_I1(boolean flag, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    public static final Object applyCase0(AwS36S0010000_38_I1 updater, Object obj) {
        // The argument is cast to CutoutPanelContext2, so any other type throws
        // ClassCastException. The flag fills the fourth slot, and the remaining arguments are
        // placeholders paired with the mask.
        return CutoutPanelContext2.copy$default((CutoutPanelContext2) obj, null, null, null, updater.flag, null, 0L, null, false, 247);
    }

    public static final Object applyCase1(AwS36S0010000_38_I1 updater, Object obj) {
        // Cases 1 and 2 are identical, both writing the flag into the third slot of a
        // DrawerStateUpdate copy.
        return DrawerStateUpdate.copy$default((DrawerStateUpdate) obj, null, null, updater.flag, null, false, 123);
    }

    public static final Object applyCase10(AwS36S0010000_38_I1 updater, Object obj) {
        // The flag goes into the twenty-second and last slot of the RenderConfig3 copy.
        return RenderConfig3.copy$default((RenderConfig3) obj, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, false, null, updater.flag, 2097151);
    }

    public static final Object applyCase11(AwS36S0010000_38_I1 updater, Object obj) {
        TimedProgressState timedProgressState = (TimedProgressState) obj;
        // Builds the new state with the constructor rather than a copy. It keeps scale and puts
        // the flag in the second argument.
        return new TimedProgressState(timedProgressState.scale, updater.flag);
    }

    public static final Object applyCase12(AwS36S0010000_38_I1 updater, Object obj) {
        // The flag is boxed and wrapped in a ValueHolder2 for the sixth slot, so each call stores
        // a new holder.
        return TimelineParams2.copy$default((TimelineParams2) obj, null, null, 0L, null, null, new ValueHolder2<>(Boolean.valueOf(updater.flag)), 63);
    }

    public static final Object applyCase13(AwS36S0010000_38_I1 updater, Object obj) {
        // Cases 13, 14, 17 and 18 are identical: each writes the flag into the fourth slot of a
        // MusicState copy.
        return MusicState.copy$default((MusicState) obj, false, false, false, updater.flag, false, null, null, 119);
    }

    public static final Object applyCase14(AwS36S0010000_38_I1 updater, Object obj) {
        return MusicState.copy$default((MusicState) obj, false, false, false, updater.flag, false, null, null, 119);
    }

    public static final Object applyCase15(AwS36S0010000_38_I1 updater, Object obj) {
        // Puts the flag in the first slot and passes true in the second. This differs from case
        // 16, which passes false there and uses mask 126 instead of 124.
        return MusicState.copy$default((MusicState) obj, updater.flag, true, false, false, false, null, null, 124);
    }

    public static final Object applyCase16(AwS36S0010000_38_I1 updater, Object obj) {
        return MusicState.copy$default((MusicState) obj, updater.flag, false, false, false, false, null, null, 126);
    }

    public static final Object applyCase17(AwS36S0010000_38_I1 updater, Object obj) {
        return MusicState.copy$default((MusicState) obj, false, false, false, updater.flag, false, null, null, 119);
    }

    public static final Object applyCase18(AwS36S0010000_38_I1 updater, Object obj) {
        return MusicState.copy$default((MusicState) obj, false, false, false, updater.flag, false, null, null, 119);
    }

    public static final Object applyCase2(AwS36S0010000_38_I1 updater, Object obj) {
        return DrawerStateUpdate.copy$default((DrawerStateUpdate) obj, null, null, updater.flag, null, false, 123);
    }

    public static final Object applyCase3(AwS36S0010000_38_I1 updater, Object obj) {
        // The flag goes into the fourth slot of the ListState21 copy.
        return ListState21.copy$default((ListState21) obj, false, null, false, updater.flag, 15);
    }

    public static final Object applyCase4(AwS36S0010000_38_I1 updater, Object obj) {
        // Ignores the argument and returns a new BooleanHolder5 around the flag.
        return new BooleanHolder5(updater.flag);
    }

    public static final Object applyCase5(AwS36S0010000_38_I1 updater, Object obj) {
        // Cases 5, 6 and 7 each set one of BorderStyle3's leading boolean slots: case 7 the first,
        // case 6 the second and case 5 the third.
        return BorderStyle3.copy$default((BorderStyle3) obj, false, false, updater.flag, null, 11);
    }

    public static final Object applyCase6(AwS36S0010000_38_I1 updater, Object obj) {
        return BorderStyle3.copy$default((BorderStyle3) obj, false, updater.flag, null, null, 13);
    }

    public static final Object applyCase7(AwS36S0010000_38_I1 updater, Object obj) {
        return BorderStyle3.copy$default((BorderStyle3) obj, updater.flag, false, null, null, 14);
    }

    public static final Object applyCase8(AwS36S0010000_38_I1 updater, Object obj) {
        // Besides writing the flag into the sixteenth slot, this copy puts a new ValueHolder2
        // around Unit in the eighteenth, a signal that carries no data.
        return RenderConfig3.copy$default((RenderConfig3) obj, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, updater.flag, null, new ValueHolder2<>(Unit.INSTANCE), null, false, null, false, 4030463);
    }

    public static final Object applyCase9(AwS36S0010000_38_I1 updater, Object obj) {
        // The flag goes into the sixth slot of the RenderConfig3 copy.
        return RenderConfig3.copy$default((RenderConfig3) obj, null, null, null, null, 0, updater.flag, null, null, false, false, false, false, null, null, null, false, null, null, null, false, null, false, 4194271);
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatches on caseIndex and passes this so the helper reads the current flag. An index
        // outside 0 to 18 yields null instead of a state.
        switch (this.caseIndex) {
            case 0:
                return applyCase0(this, obj);
            case 1:
                return applyCase1(this, obj);
            case 2:
                return applyCase2(this, obj);
            case 3:
                return applyCase3(this, obj);
            case 4:
                return applyCase4(this, obj);
            case 5:
                return applyCase5(this, obj);
            case 6:
                return applyCase6(this, obj);
            case 7:
                return applyCase7(this, obj);
            case 8:
                return applyCase8(this, obj);
            case 9:
                return applyCase9(this, obj);
            case 10:
                return applyCase10(this, obj);
            case 11:
                return applyCase11(this, obj);
            case 12:
                return applyCase12(this, obj);
            case 13:
                return applyCase13(this, obj);
            case 14:
                return applyCase14(this, obj);
            case 15:
                return applyCase15(this, obj);
            case 16:
                return applyCase16(this, obj);
            case 17:
                return applyCase17(this, obj);
            case 18:
                return applyCase18(this, obj);
            default:
                return null;
        }
    }
}
