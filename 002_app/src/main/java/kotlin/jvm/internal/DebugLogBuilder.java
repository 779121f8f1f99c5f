/*
 * Debug log messages built on demand: each instance captures a counter, a flag and a payload, and
 * invoke assembles one of three fixed-format strings only when it is called. The branch given to
 * the constructor picks the format. The payload must be of the type that branch casts to, or the
 * cast throws ClassCastException. The builder comes from StringBuilderUtils.obtain and goes back
 * through release, and the result of release is what invoke returns.
 */
package kotlin.jvm.internal;

import app.ui.ChildModuleCheckResult;
import app.ui.EcSimpleTabBffData;
import app.ui.EcSimpleTabLogger;
import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.WaitModuleCheckResult;

import kotlin.jvm.functions.Function0;

public class DebugLogBuilder extends LambdaBase implements Function0 {
    /**
     * 0 formats a wait-module check, 1 a child-module check and 2 a raw chunk; any other value
     * gives null.
     */
    public final int branch;

    /**
     * Printed as loopCnt in the two check formats and as the index in the chunk format.
     */
    public int count;

    public boolean flag;

    public Object payload;

    public DebugLogBuilder(int i, boolean z, EcSimpleTabBffData ecSimpleTabBffData, int i2) {
        super(0);
        this.branch = i2;
        this.count = i;
        this.flag = z;
        this.payload = ecSimpleTabBffData;
    }

    public static final Object describeChunk(DebugLogBuilder debugLogBuilder) {
        StringBuilder sb = StringBuilderUtils.obtain();
        // For count 3, flag true and a payload present, the message starts "chunk_protocol_seen
        // stage=raw index=3 first=true hasData=true data=", followed by the describe output.
        sb.append("chunk_protocol_seen stage=raw index=");
        sb.append(debugLogBuilder.count);
        sb.append(" first=");
        sb.append(debugLogBuilder.flag);
        sb.append(" hasData=");
        // hasData is true exactly when the payload is non-null; the payload, null or not, is still
        // passed to EcSimpleTabLogger.describe.
        sb.append(((EcSimpleTabBffData) debugLogBuilder.payload) != null);
        sb.append(" data=");
        sb.append(EcSimpleTabLogger.describe((EcSimpleTabBffData) debugLogBuilder.payload));
        return StringBuilderUtils.release(sb);
    }

    public static final Object describeWaitModuleCheck(DebugLogBuilder debugLogBuilder) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("childrenAllReported: ");
        sb.append(debugLogBuilder.flag);
        sb.append("; waitModuleCheckResult: ");
        // The cast only checks the type; append goes through String.valueOf, so a null payload
        // prints "null".
        sb.append((WaitModuleCheckResult) debugLogBuilder.payload);
        sb.append("; loopCnt: ");
        sb.append(debugLogBuilder.count);
        return StringBuilderUtils.release(sb);
    }

    public static final Object describeChildModuleCheck(DebugLogBuilder debugLogBuilder) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("childrenAllReported: ");
        sb.append(debugLogBuilder.flag);
        sb.append("; waitModuleCheckResult: ");
        sb.append((ChildModuleCheckResult) debugLogBuilder.payload);
        sb.append("; loopCnt: ");
        sb.append(debugLogBuilder.count);
        return StringBuilderUtils.release(sb);
    }

    /**
     * Takes its arguments in a different order from the chunk constructor: flag, payload, count,
     * then branch.
     */
    public DebugLogBuilder(boolean z, ChildModuleCheckResult childModuleCheckResult, int i, int i2) {
        super(0);
        this.branch = i2;
        this.flag = z;
        this.payload = childModuleCheckResult;
        this.count = i;
    }

    public DebugLogBuilder(boolean z, WaitModuleCheckResult waitModuleCheckResult, int i, int i2) {
        super(0);
        this.branch = i2;
        this.flag = z;
        this.payload = waitModuleCheckResult;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return describeWaitModuleCheck(this);
            case 1:
                return describeChildModuleCheck(this);
            case 2:
                return describeChunk(this);
            default:
                return null;
        }
    }
}
