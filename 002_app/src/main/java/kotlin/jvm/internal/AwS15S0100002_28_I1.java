/*
 * Configures an animation on one view of a captured MatchSeatView, running between two captured
 * floats. Kind picks the target view: the edit preview, the edit exit or the avatar. All three
 * kinds use the same 433 ms duration and path interpolator, and other kinds return null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.AnimationConfig7;
import app.ui.MatchSeatView;

import android.view.animation.PathInterpolator;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S0100002_28_I1 extends LambdaBase implements Function1 {

    public final int kind;
    public float fromValue;
    /**
     * Declared as Object, but the only constructor sets it from a MatchSeatView, and that is what
     * makes the casts in invoke succeed.
     */
    public Object source;
    public float toValue;

    public AwS15S0100002_28_I1(MatchSeatView matchSeatView, float from, float to, int kind) {
        super(1);
        this.kind = kind;
        this.source = matchSeatView;
        this.fromValue = from;
        this.toValue = to;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                AnimationConfig7 animatorDsl = (AnimationConfig7) obj;
        // The target view is read from source when invoke runs, not at construction, so it
        // reflects the field's value at the time the animation is configured.
        animatorDsl.targets = Collections.singletonList(((MatchSeatView) this.source).editPreviewApi);
        AnimationConfig7.setRange(animatorDsl, this.fromValue, this.toValue);
        animatorDsl.durationMs = 433L;
        // The control points (0.33, 0) and (0.67, 1) give a symmetric ease-in-out curve.
        animatorDsl.interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        return Unit.INSTANCE;
            }
            case 1: {
                AnimationConfig7 animatorDsl2 = (AnimationConfig7) obj;
        animatorDsl2.targets = Collections.singletonList(((MatchSeatView) this.source).editExitApi);
        AnimationConfig7.setRange(animatorDsl2, this.fromValue, this.toValue);
        animatorDsl2.durationMs = 433L;
        animatorDsl2.interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        return Unit.INSTANCE;
            }
            case 2: {
                AnimationConfig7 animatorDsl3 = (AnimationConfig7) obj;
        animatorDsl3.targets = Collections.singletonList(((MatchSeatView) this.source).avatarView);
        AnimationConfig7.setRange(animatorDsl3, this.fromValue, this.toValue);
        animatorDsl3.durationMs = 433L;
        animatorDsl3.interpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        return Unit.INSTANCE;
            }
            default: return null;
        }
    }

}
