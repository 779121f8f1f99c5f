/*
 * Eight one-argument callbacks, chosen by $t, that all carry the same pair of ints i0 and i1 and
 * forward them. Case 0 wraps a ParentContainer2 in a new PositionedWrapper with the pair and
 * returns it. Cases 1 to 5 pass the pair to one of the update methods on an EffectHost3's media
 * controller. Cases 6 and 7 pass it to EncodeSettingsCallback.onSettingsChanged. Every case but 0
 * returns Unit, and an unknown index returns null.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost3;
import app.ui.EncodeSettingsCallback;
import app.LambdaBase;
import app.ui.ParentContainer2;
import app.ui.PositionedWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS19S0002000_39_I1 extends LambdaBase implements Function1 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    /**
     * Every body passes i0 first and i1 second, so swapping the constructor's first two arguments
     * swaps them in each target call.
     */
    public int i0;
    public int i1;

    public AwS19S0002000_39_I1(int i, int i2, int i3) {
        super(1);
        // The dispatch index is the last constructor argument, not the first.
        this.$t = i3;
        this.i0 = i;
        this.i1 = i2;
    }

    public static final Object invoke$0(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ParentContainer2 parentContainer2 = (ParentContainer2) obj;
        return new PositionedWrapper(parentContainer2, mediaControllerLambda.i0, mediaControllerLambda.i1);
    }

    /**
     * getMediaController() is called on each run, so the update goes to whichever controller the
     * host returns at that moment.
     */
    public static Object invoke$1(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EffectHost3) obj).getMediaController().updateSelection(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EffectHost3) obj).getMediaController().updateRange(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    public static Object invoke$3(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EffectHost3) obj).getMediaController().updatePosition(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    /**
     * Same call as case 3; both indices update the controller's position.
     */
    public static Object invoke$4(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EffectHost3) obj).getMediaController().updatePosition(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    public static Object invoke$5(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EffectHost3) obj).getMediaController().updateSize(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EncodeSettingsCallback) obj).onSettingsChanged(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    /**
     * Identical to case 6.
     */
    public static final Object invoke$7(AwS19S0002000_39_I1 mediaControllerLambda, Object obj) {
        ((EncodeSettingsCallback) obj).onSettingsChanged(mediaControllerLambda.i0, mediaControllerLambda.i1);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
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
            default:
                return null;
        }
    }
}
