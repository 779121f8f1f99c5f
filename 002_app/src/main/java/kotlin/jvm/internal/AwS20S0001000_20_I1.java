/*
 * Shares one captured int, type, among eight one-argument cases picked by tag. Case 0 filters
 * sticker items by type and case 6 ignores its argument to build a TypeFilter. The other cases
 * return a copy of an immutable state with type placed in one slot. Cases 3 and 4 build the same
 * result, and case 7 differs from them only by carrying Boolean.FALSE. Any other tag returns null.
 */
package kotlin.jvm.internal;

import app.ui.AutoCutOptions;
import app.LambdaBase;
import app.ui.TypeFilter;
import app.ui.ValueHolder2;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerState;

import app.legacy.StickerConfig2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class AwS20S0001000_20_I1 extends LambdaBase implements Function1 {
    public final int tag;
    /**
     * The captured value; it serves as a type, a margin or a group index depending on the case.
     */
    public int type;

    public AwS20S0001000_20_I1(int type, int tag) {
        super(1);
        this.tag = tag;
        this.type = type;
    }

    /**
     * Returns a boxed Boolean that is true only when the item's type equals the captured one.
     */
    public static final Object invokeCase0(AwS20S0001000_20_I1 self, Object arg) {
        StickerItemModel item = (StickerItemModel) arg;
        return item.type == self.type;
    }

    /**
     * Keeps cornerVisible, topMargin and ui, and passes type in the third position, the one case 2
     * fills from bottomMargin.
     */
    public static final Object invokeCase1(AwS20S0001000_20_I1 self, Object arg) {
        FTCEditCornerState state = (FTCEditCornerState) arg;
        Integer targetTop = self.type;
        return state.copy(state.cornerVisible, state.topMargin, targetTop, state.ui);
    }

    /**
     * Passes type in the second position, the one case 1 fills from topMargin, and keeps
     * bottomMargin in the third.
     */
    public static final Object invokeCase2(AwS20S0001000_20_I1 self, Object arg) {
        FTCEditCornerState state = (FTCEditCornerState) arg;
        Integer targetBottom = self.type;
        return state.copy(state.cornerVisible, targetBottom, state.bottomMargin, state.ui);
    }

    public static final Object invokeCase3(AwS20S0001000_20_I1 self, Object arg) {
        // Wraps the pair (type, TRUE) in a new ValueHolder2 as the eleventh value; the final int
        // tells copy which fields to take from opts.
        AutoCutOptions opts = (AutoCutOptions) arg;
        int targetType = self.type;
        ValueHolder2 updated = new ValueHolder2<>(new Pair(targetType, Boolean.TRUE));
        return AutoCutOptions.copy(opts, null, null, false, false, false, null, null, null, null, null, updated, null, false, 0, null, false, null, 16769023);
    }

    /**
     * Builds exactly the same result as case 3.
     */
    public static final Object invokeCase4(AwS20S0001000_20_I1 self, Object arg) {
        AutoCutOptions opts = (AutoCutOptions) arg;
        int targetType = self.type;
        ValueHolder2 updated = new ValueHolder2<>(new Pair(targetType, Boolean.TRUE));
        return AutoCutOptions.copy(opts, null, null, false, false, false, null, null, null, null, null, updated, null, false, 0, null, false, null, 16769023);
    }

    public static final Object invokeCase5(AwS20S0001000_20_I1 self, Object arg) {
        StickerConfig2 config = (StickerConfig2) arg;
        int targetGroup = self.type;
        // Places type in the first value slot; the final int tells copy which other fields to keep
        // from config.
        return StickerConfig2.copy(config, targetGroup, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0F, null, 268435454);
    }

    public static final Object invokeCase6(AwS20S0001000_20_I1 self, Object arg) {
        // Ignores its argument, so it also works when invoked with null.
        int targetFilterType = self.type;
        return new TypeFilter(targetFilterType);
    }

    /**
     * Same as case 3, except the pair carries Boolean.FALSE.
     */
    public static final Object invokeCase7(AwS20S0001000_20_I1 self, Object arg) {
        AutoCutOptions opts = (AutoCutOptions) arg;
        int targetType = self.type;
        ValueHolder2 updated = new ValueHolder2<>(new Pair(targetType, Boolean.FALSE));
        return AutoCutOptions.copy(opts, null, null, false, false, false, null, null, null, null, null, updated, null, false, 0, null, false, null, 16769023);
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatch picks exactly one case by tag, and the result is boxed as Object.
        switch (tag) {
            case 0: return invokeCase0((AwS20S0001000_20_I1) this, arg);
            case 1: return invokeCase1((AwS20S0001000_20_I1) this, arg);
            case 2: return invokeCase2((AwS20S0001000_20_I1) this, arg);
            case 3: return invokeCase3((AwS20S0001000_20_I1) this, arg);
            case 4: return invokeCase4((AwS20S0001000_20_I1) this, arg);
            case 5: return invokeCase5((AwS20S0001000_20_I1) this, arg);
            case 6: return invokeCase6((AwS20S0001000_20_I1) this, arg);
            case 7: return invokeCase7((AwS20S0001000_20_I1) this, arg);
            default: return null;
        }
    }
}
