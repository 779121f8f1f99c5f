/*
 * Wraps a single int, captured as i0, into twenty-five single-argument actions chosen by $t. Most
 * bodies add i0 under a fixed key to a ParamBuilder2 and return Unit. Others set it on a mutable
 * CommentListState and return that same object, build an updated copy of an immutable state
 * object, or fill in a ComponentBuilder. Several selectors run identical code: 0 to 3, 7 and 8, 9
 * to 11, and 22 and 23.
 */
package kotlin.jvm.internal;

import app.ui.ActiveState;
import app.ui.AdFeatureKeys;
import app.ui.AdapterItem3;
import app.ui.BackPressAction;
import app.ClassReferences;
import app.ui.CommentListState;
import app.ComponentBuilder;
import app.ui.DefaultMode;
import app.ui.IdleStatus;
import app.ui.ImageCountKey;
import app.ui.IndexRange;
import app.KeyboardState;
import app.LambdaBase;
import app.ui.ListState20;
import app.ui.MathUtils2;
import app.ui.ParamBuilder2;
import app.ui.ParamKeysA;
import app.ui.ParamKeysB;
import app.ui.ParamKeysC;
import app.ui.ParamKeysD;
import app.ui.ParamKeysE;
import app.ui.ParamKeysF;
import app.ui.RepostInteractState;
import app.ui.SearchHelpPostCardState;
import app.ui.StateHolder17;

import com.ss.android.ugc.aweme.comment.sticker.assem.CommentStickerPanelAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS37S0001000_37_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int $t;
    /**
     * The only captured value; every body reads it and none writes it.
     */
    public int i0;

    public AwS37S0001000_37_I1(int value, int type) {
        // Arity 1 matches Function1; type is not checked, so a value below 0 or above 24 makes
        // invoke() return null.
        super(1);
        this.$t = type;
        this.i0 = value;
    }

    public static final Object invoke$0(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysE.INSTANCE.getClass();
        // Types 0 to 3 all store i0 under ParamKeysE.INT_KEY as an int.
        builder.withParam(ParamKeysE.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysE.INSTANCE.getClass();
        builder.withParam(ParamKeysE.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysE.INSTANCE.getClass();
        builder.withParam(ParamKeysE.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysE.INSTANCE.getClass();
        builder.withParam(ParamKeysE.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS37S0001000_37_I1 lambda, Object obj) {
        CommentListState setState = (CommentListState) obj;
        // Mutates the given state in place and returns that same instance rather than a copy.
        setState.setCurrentPhotoIndex(lambda.i0);
        return setState;
    }

    public static final Object invoke$5(AwS37S0001000_37_I1 lambda, Object obj) {
        ListState20 update = (ListState20) obj;
        // These getClass() calls only throw if update or the IdleStatus singleton is null;
        // idleStatus is not otherwise used.
        update.getClass();
        IdleStatus idleStatus = IdleStatus.INSTANCE;
        StateHolder17 stateHolder = update.status;
        idleStatus.getClass();
        // A copy is made only when the status is an ActiveState and the action is a
        // BackPressAction; in every other case the input object itself is returned unchanged.
        if ((stateHolder instanceof ActiveState) && (update.action instanceof BackPressAction)) {
            // i0 is passed through MathUtils2.clamp with bounds 0 and 100 before it is stored in
            // the copy.
            return ListState20.copy(update, null, false, null, MathUtils2.clamp(lambda.i0, 0, 100), 7);
        }
        return update;
    }

    public static final Object invoke$6(AwS37S0001000_37_I1 lambda, Object obj) {
        CommentListState setState = (CommentListState) obj;
        // Only exactly 1 maps to 1; inputs such as 0, 2 or -1 all set scroll state 0.
        setState.setScrollState(lambda.i0 != 1 ? 0 : 1);
        return setState;
    }

    public static final Object invoke$7(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        AdFeatureKeys.INSTANCE.getClass();
        // Types 7 and 8 use AdFeatureKeys.INT_KEY, while types 9 to 11 use EXTRA_INT_KEY; within
        // each group the code is the same.
        builder.withParam(AdFeatureKeys.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        AdFeatureKeys.INSTANCE.getClass();
        builder.withParam(AdFeatureKeys.INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        AdFeatureKeys.INSTANCE.getClass();
        builder.withParam(AdFeatureKeys.EXTRA_INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        AdFeatureKeys.INSTANCE.getClass();
        builder.withParam(AdFeatureKeys.EXTRA_INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        AdFeatureKeys.INSTANCE.getClass();
        builder.withParam(AdFeatureKeys.EXTRA_INT_KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AwS37S0001000_37_I1 lambda, Object obj) {
        // i0 is the fourth value passed to copy, and the returned copy, not Unit, is the result.
        SearchHelpPostCardState updated = SearchHelpPostCardState.copy((SearchHelpPostCardState) obj, null, null, null, lambda.i0, null, 0, 55);
        return updated;
    }

    public static final Object invoke$13(AwS37S0001000_37_I1 lambda, Object obj) {
        // Same pattern for AdapterItem3, with i0 again as the fourth value and the copy returned.
        AdapterItem3 updated = AdapterItem3.copy((AdapterItem3) obj, null, false, false, lambda.i0, 55);
        return updated;
    }

    public static final Object invoke$14(AwS37S0001000_37_I1 lambda, Object obj) {
        // A new IndexRange is built from i0 and true and passed as the third value of the copy.
        RepostInteractState updated = RepostInteractState.copy((RepostInteractState) obj, null, null, new IndexRange(lambda.i0, true), null, 0, null, 0, 123);
        return updated;
    }

    public static final Object invoke$15(AwS37S0001000_37_I1 lambda, Object obj) {
        ComponentBuilder component = (ComponentBuilder) obj;
        // Sets three fields, the id from i0, a class reference to CommentStickerPanelAssem and the
        // DefaultMode singleton, and returns Unit.
        component.id = lambda.i0;
        component.type = ClassReferences.forClass(CommentStickerPanelAssem.class);
        component.mode = DefaultMode.INSTANCE;
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AwS37S0001000_37_I1 lambda, Object obj) {
        // i0 goes to the fourth value of the copy with 0 as the third; invoke$17 swaps these,
        // putting i0 third and 0 fourth, and the trailing numbers passed to copy also differ
        // between the two.
        KeyboardState updated = KeyboardState.copy((KeyboardState) obj, null, false, 0, lambda.i0, null, false, false, false, null, null, null, null, null, false, false, null, null, null, false, false, null, false, false, false, false, false, null, null, false, null, null, -9, 3);
        return updated;
    }

    public static final Object invoke$17(AwS37S0001000_37_I1 lambda, Object obj) {
        KeyboardState updated = KeyboardState.copy((KeyboardState) obj, null, false, lambda.i0, 0, null, false, false, false, null, null, null, null, null, false, false, null, null, null, false, false, null, false, false, false, false, false, null, null, false, null, null, -5, 3);
        return updated;
    }

    public static final Object invoke$18(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysF.INSTANCE.getClass();
        // i0 is widened to long before it is stored, so 42 becomes 42L; types 19, 20, 21 and 24 do
        // the same under other keys, while types 22 and 23 keep it as an int.
        builder.withParam(ParamKeysF.KEY, (long) lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$19(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysC.INSTANCE.getClass();
        builder.withParam(ParamKeysC.KEY, (long) lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysD.INSTANCE.getClass();
        builder.withParam(ParamKeysD.KEY, (long) lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$21(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysB.INSTANCE.getClass();
        builder.withParam(ParamKeysB.KEY, (long) lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$22(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ImageCountKey.INSTANCE.getClass();
        // Types 22 and 23 are identical and store i0 under ImageCountKey.KEY.
        builder.withParam(ImageCountKey.KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ImageCountKey.INSTANCE.getClass();
        builder.withParam(ImageCountKey.KEY, lambda.i0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$24(AwS37S0001000_37_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        ParamKeysA.INSTANCE.getClass();
        builder.withParam(ParamKeysA.KEY, (long) lambda.i0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case number matches the suffix of the body it calls, so adding a body means adding
        // both the static method and a case here with the matching number.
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
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            default:
                // Returns null rather than Unit.INSTANCE for an unknown type.
                return null;
        }
    }
}
