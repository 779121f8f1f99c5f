/*
 * Holds the arguments of two render calls in shared slots so they can be made later from invoke
 * with a composer. Kind 0 goes with the TakoPreviewState constructor and calls
 * PreviewLayoutKt.previewLayout. Kind 1 goes with the ItemList4 constructor and calls
 * ComposeOverlayKt.composeOverlay. Other kinds return null.
 */
package kotlin.jvm.internal;

import app.ComposeOverlayKt;
import app.ComposeContext;
import app.ui.FlagUtils;
import app.ui.ItemList4;
import app.LambdaBase;
import app.Modifier2;
import app.ui.PreviewLayoutKt;
import app.ui.TakoPreviewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class OverlayRenderLambda extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    public Object firstRef;
    public float firstFloat;
    public float secondFloat;
    public Object secondRef;
    public Object thirdRef;
    public Object fourthRef;
    /**
     * The two ints mean different things for each constructor. With ItemList4, firstInt is a plain
     * value and secondInt holds the flags. With TakoPreviewState, firstInt holds the flags and
     * secondInt the extra flags.
     */
    public int firstInt;
    public int secondInt;

    public OverlayRenderLambda(ItemList4 target, int value, float firstFloat, float secondFloat, Modifier2 modifier, Function1 callback, Function0 action, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = target;
        this.firstInt = value;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.secondRef = modifier;
        this.thirdRef = callback;
        this.fourthRef = action;
        this.secondInt = flags;
    }

    public OverlayRenderLambda(TakoPreviewState state, float firstFloat, float secondFloat, Modifier2 modifier, Function0 firstAction, Function0 secondAction, int flags, int extraFlags, int kind) {
        super(2);
        this.kind = kind;
        this.firstRef = state;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.secondRef = modifier;
        this.thirdRef = firstAction;
        this.fourthRef = secondAction;
        this.firstInt = flags;
        this.secondInt = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                ((Number)changed).intValue();
                // Only firstInt is ORed with 1, so a stored 6 becomes 7 before updateFlags.
                // secondInt is passed as is.
                PreviewLayoutKt.previewLayout((TakoPreviewState)this.firstRef, this.firstFloat, this.secondFloat, (Modifier2)this.secondRef, (Function0)this.thirdRef, (Function0)this.fourthRef, (ComposeContext)composer, FlagUtils.updateFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                ((Number)changed).intValue();
                // firstInt is passed unchanged as the value argument, and the flags in secondInt
                // get the low bit set before updateFlags.
                ComposeOverlayKt.composeOverlay((ItemList4)this.firstRef, this.firstInt, this.firstFloat, this.secondFloat, (Modifier2)this.secondRef, (Function1)this.thirdRef, (Function0)this.fourthRef, (ComposeContext)composer, FlagUtils.updateFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
