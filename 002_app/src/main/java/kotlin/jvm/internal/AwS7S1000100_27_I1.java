/*
 * Builds a log string from a captured reason and timestamp, in one of two formats chosen by
 * dispatchIndex.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

public class AwS7S1000100_27_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    public long timestamp;
    public String reason;

    /**
     * This constructor fixes the reason to the pre-layout-end label, so only the timestamp varies
     * between instances.
     */
    public AwS7S1000100_27_I1(long timestamp, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.reason = "ssm_pre_layout_end";
        this.timestamp = timestamp;
    }

    public AwS7S1000100_27_I1(String reason, long timestamp, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.reason = reason;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        // Any other index returns null.
        switch (this.dispatchIndex) {
            case 0: return AwS7S1000100_27_I1.describe(this);
            case 1: return AwS7S1000100_27_I1.describeSkipMultiHandlerSync(this);
        }
        return null;
    }

    /**
     * Example: reason "x" with timestamp 42 gives "x: 42".
     */
    public static final Object describe(AwS7S1000100_27_I1 lambda) {
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append(lambda.reason).append(": ").append(lambda.timestamp);
        return StringBuilderUtils.build(stringBuilder);
    }

    /**
     * Example: reason "x" with timestamp 42 ends the fixed prefix with " reason=x ts=42".
     */
    public static final Object describeSkipMultiHandlerSync(AwS7S1000100_27_I1 lambda) {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("RavenListAdapterDataObserver.syncLayoutHandlerItemCount SKIP_MULTI_HANDLER_SYNC reason=").append(lambda.reason).append(" ts=").append(lambda.timestamp));
    }
}
