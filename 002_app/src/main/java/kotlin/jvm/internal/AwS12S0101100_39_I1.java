/*
 * Captures a target object, an int seq and a long timestamp. On invoke, case 0 formats a chunk
 * trace line for a failed parse from an ApiResult2. Case 1 looks up a progress listener for a
 * ChunkTask and reports to it. $t has to match the type stored in l0, or Class.cast throws.
 */
package kotlin.jvm.internal;

import app.ui.ApiResult2;
import app.ui.ChunkTask;
import app.ui.EffectCallback;
import app.LambdaBase;
import app.ui.ProgressListener3;
import app.StringBuilderUtils;
import app.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS12S0101100_39_I1 extends LambdaBase implements Function0 {
    public Object l0;
    public int i1;
    public long j2;
    // Selects which invoke$N body runs.
    public final int $t;

    public AwS12S0101100_39_I1(ApiResult2 target, int seq, long parsedAt, int i) {
        super(0);
        this.$t = i;
        this.l0 = target;
        this.i1 = seq;
        this.j2 = parsedAt;
    }

    public AwS12S0101100_39_I1(ChunkTask target, int seq, long parsedAt, int i) {
        super(0);
        this.$t = i;
        this.l0 = target;
        this.i1 = seq;
        this.j2 = parsedAt;
    }

    public static Object invoke$0(AwS12S0101100_39_I1 function) {
        // The thread name is read at invoke time, so it names the thread that runs the lambda, not
        // the one that created it.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" [chunk_trace_route] stage=parse_failed requestId=").append(ApiResult2.class.cast(function.l0).requestId).append(" seq=").append(function.i1).append(" parsedAt=").append(function.j2).append(" thread=").append(ViewUtils.currentThread().getName()));
    }

    public static final Object invoke$1(AwS12S0101100_39_I1 function) {
        // Looks up the callback by the task's callbackKey in its manager's registry.
        EffectCallback callback = ChunkTask.class.cast(function.l0).manager.callbackRegistry.find(ChunkTask.class.cast(function.l0).callbackKey);
        // Anything that is not a ProgressListener3, null included, is replaced by null, so the
        // cast below only ever sees a listener or null.
        if(callback instanceof ProgressListener3) {
        } else {
            callback = null;
        }

        // With no matching listener nothing is reported; otherwise onProgress receives taskId, seq
        // and the timestamp. Unit is returned either way.
        if(((ProgressListener3)callback) != null) {
            ((ProgressListener3)callback).onProgress(ChunkTask.class.cast(function.l0).taskId, function.i1, function.j2);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch(this.$t) {
            case 0: {
                return AwS12S0101100_39_I1.invoke$0(this);
            }
            case 1: {
                return AwS12S0101100_39_I1.invoke$1(this);
            }
        }

        return null;
    }
}
