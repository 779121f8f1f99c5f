/*
 * Groups four one-argument callbacks that share a target object and a boolean flag, with invoke
 * dispatching on kind. Kind 1 takes an audio session and observes its state with a fresh kind-0
 * instance. Each state value then reaches kind 0, which passes the stored flag and that value to
 * CountdownModelImpl.onSwitchChanged. Kind 2 returns a copy of a camera layout state that holds
 * the view and the flag. Kind 3 configures an edit feature from the toolbar's shoot mode, with the
 * flag inverted.
 */
package kotlin.jvm.internal;

import android.view.View;

import app.ApiComponent;
import app.ui.AudioSession2;
import app.ui.CameraLayoutToolbarComponent;
import app.ui.CameraLayoutViewState;
import app.ui.CountdownModelImpl;
import app.ui.EditFeature;
import app.ui.FeatureConfig8;
import app.LambdaBase;
import app.ui.ValueHolder2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS105S0110000_31_I1 extends LambdaBase implements Function1 {

    // Selects which body invoke runs.
    public final int kind;

    /**
     * Holds a View for kind 2, a CameraLayoutToolbarComponent for kind 3, or a CountdownModelImpl
     * for kinds 0 and 1; the bodies cast it without checking.
     */
    public Object target;

    public boolean enabled;

    public AwS105S0110000_31_I1(final View v, boolean enabled, int kind) {
        super(1);

        this.kind = kind;
        this.target = v;
        this.enabled = enabled;
    }

    public AwS105S0110000_31_I1(boolean enabled, final CameraLayoutToolbarComponent cameraLayoutToolbarComponent, int kind) {
        super(1);

        this.kind = kind;
        this.enabled = enabled;
        this.target = cameraLayoutToolbarComponent;
    }

    public AwS105S0110000_31_I1(final CountdownModelImpl countdownModelImpl, boolean enabled, int kind) {
        super(1);

        this.kind = kind;
        this.target = countdownModelImpl;
        this.enabled = enabled;
    }

    /**
     * The argument must be a boxed Boolean, and a null fails on unboxing.
     */
    public static final Object applyToggle(final AwS105S0110000_31_I1 switchToggleLambda, Object context) {

        ((CountdownModelImpl) switchToggleLambda.target).onSwitchChanged(switchToggleLambda.enabled, (boolean)context);
        return Unit.INSTANCE;
    }

    public static Object onSessionReady(final AwS105S0110000_31_I1 switchToggleLambda, Object context) {

        // The argument is cast to ApiComponent and then to AudioSession2, so it must be an
        // AudioSession2; the observer created next reuses this target and flag with kind 0.
        final AudioSession2 audioSession2 = (AudioSession2)(ApiComponent) context;
        ((CountdownModelImpl) switchToggleLambda.target).observe(audioSession2.getState(), new AwS105S0110000_31_I1((CountdownModelImpl) switchToggleLambda.target, switchToggleLambda.enabled, 0));
        return Unit.INSTANCE;
    }

    public static final Object bindLayoutState(final AwS105S0110000_31_I1 switchToggleLambda, Object context) {

        final CameraLayoutViewState cameraLayoutViewState = (CameraLayoutViewState)context;

        final View view = (View) switchToggleLambda.target;
        final Boolean enabled = switchToggleLambda.enabled;

        final ValueHolder2 valueHolder2 = new ValueHolder2(new Pair(view, enabled));
        // Returns the copied state rather than Unit, with the holder of the view and flag passed
        // in.
        return CameraLayoutViewState.copy(cameraLayoutViewState, valueHolder2, null, null,  false, 29);
    }

    public static final Object applyShootModeFeature(final AwS105S0110000_31_I1 switchToggleLambda, Object context) {

        final FeatureConfig8 featureConfig8 = (FeatureConfig8)context;
        // The feature gets the inverse of the stored flag, so an enabled value of true configures
        // it with false.
        final boolean switched = !switchToggleLambda.enabled;
        // Shoot mode 16 picks CHANGE_RATIO and any other mode picks VOICE_CHANGE; both get the
        // same kind-15 callback built from the inverted flag.
        if (((CameraLayoutToolbarComponent) switchToggleLambda.target).recordState.shootMode == 16) {
            featureConfig8.configure(EditFeature.CHANGE_RATIO, new AwS39S0010000_41_I1(switched, 15));
        } else {
            featureConfig8.configure(EditFeature.VOICE_CHANGE, new AwS39S0010000_41_I1(switched, 15));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object context) {

        switch (this.kind) {
            case 0: {
                return applyToggle((AwS105S0110000_31_I1) this, context);
            }
            case 1: {
                return onSessionReady((AwS105S0110000_31_I1) this, context);
            }
            case 2: {
                return bindLayoutState((AwS105S0110000_31_I1) this, context);
            }
            case 3: {
                return applyShootModeFeature((AwS105S0110000_31_I1) this, context);
            }
        }
        // Kinds outside 0 to 3 return null.
        return null;
    }
}
