/*
 * Update lambda for a writable session model that calls TraceIdGenerator.newId on every invoke and
 * stores the result as the trace id; no id is captured in advance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCSessionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TraceIdSetter extends LambdaBase implements Function1<WritableAIGCSessionModel, Unit> {
    public TraceIdSetter() {
        super(1);
    }

    @Override
    public final Unit invoke(WritableAIGCSessionModel model) {
        model.setTraceId(TraceIdGenerator.newId());
        return Unit.INSTANCE;
    }
}
