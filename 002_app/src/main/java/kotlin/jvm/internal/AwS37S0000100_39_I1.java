/*
 * Wraps a single long, captured as j0, into eight single-argument actions chosen by $t. Type 0
 * returns a copy of a BindingParams with j0 written as a string. Type 1 adds it to a ParamBuilder2
 * under DURATION. Types 2 and 3 set it as the maximum record duration on an EffectHost3's media
 * controller, and types 4 to 7 pass it to a PlaybackListener6 as either a playback time or a
 * progress value.
 */
package kotlin.jvm.internal;

import app.ui.BindingParams;
import app.ui.DurationParamKeys;
import app.ui.EffectHost3;
import app.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.PlaybackListener6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS37S0000100_39_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int $t;
    public long j0;

    public AwS37S0000100_39_I1(long durationMs, int type) {
        super(1);
        this.$t = type;
        this.j0 = durationMs;
    }

    public static final Object invoke$0(AwS37S0000100_39_I1 lambda, Object obj) {
        // j0 is converted with String.valueOf, so 15000 becomes "15000"; the input is passed to
        // copy, and the returned copy is the result instead of Unit.
        BindingParams updated = BindingParams.copy((BindingParams) obj, null, null, false, null, String.valueOf(lambda.j0), false, null, false, false, null, false, false, 16777087);
        return updated;
    }

    public static final Object invoke$1(AwS37S0000100_39_I1 lambda, Object obj) {
        ParamBuilder2 builder = (ParamBuilder2) obj;
        DurationParamKeys.INSTANCE.getClass();
        builder.withParam(DurationParamKeys.DURATION, lambda.j0);
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS37S0000100_39_I1 lambda, Object obj) {
        EffectHost3 host = (EffectHost3) obj;
        // Types 2 and 3 run identical code, so either selector gives the same effect.
        host.getMediaController().setRecordMaxDuration(lambda.j0);
        return Unit.INSTANCE;
    }

    public static Object invoke$3(AwS37S0000100_39_I1 lambda, Object obj) {
        EffectHost3 host = (EffectHost3) obj;
        host.getMediaController().setRecordMaxDuration(lambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS37S0000100_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPlaybackTimeChanged(lambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS37S0000100_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onProgressChanged(lambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS37S0000100_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onPlaybackTimeChanged(lambda.j0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS37S0000100_39_I1 lambda, Object obj) {
        ((PlaybackListener6) obj).onProgressChanged(lambda.j0);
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
