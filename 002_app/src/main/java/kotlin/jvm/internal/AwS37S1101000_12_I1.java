/*
 * Handles join failures for two multi-guest join paths, with a tag choosing the path; each
 * callback receives an error code, a message and a throwable. Both bodies log the code and
 * message, dispatch a REJECTED event for one specific API error code, and always report the
 * failure through JoinResultReporter. The report carries the captured i2 and s0. Tag 0 reads the
 * data channel from a LinkContext, and tag 1 uses a DataChannel directly.
 */
package kotlin.jvm.internal;

import X._02qe;

import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.MainHandler2;
import app.ui.PromptException;
import app.ui.ApiErrorCodeException;
import app.ui.LinkContext;
import app.ui.DirectJoinType;
import app.ui.SuspendJoinType;
import app.ui.JoinResultReporter;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;

public class AwS37S1101000_12_I1 extends LambdaBase implements _02qe {
    public final int $t;
    /**
     * Holds a LinkContext or a DataChannel depending on the constructor. Tag 0 casts it to
     * LinkContext and tag 1 to DataChannel, so the tag must match the constructor used.
     */
    public Object l1;
    public int i2;
    public String s0;

    public AwS37S1101000_12_I1(LinkContext linkContext, int i, String str, int i2) {
        super(3);
        this.$t = i2;
        this.l1 = linkContext;
        this.i2 = i;
        this.s0 = str;
    }

    public AwS37S1101000_12_I1(DataChannel dataChannel, int i, String str, int i2) {
        super(3);
        this.$t = i2;
        this.l1 = dataChannel;
        this.i2 = i;
        this.s0 = str;
    }

    public static final Object invoke$0(AwS37S1101000_12_I1 self, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        Throwable th = (Throwable) obj3;
        Logger13.error("MGEnterActionExecutorV2", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("joinDirectly failed code=").append(intValue).append(" msg=").append(str)));
        // Only a PromptException carrying this exact error code triggers the rejection event; any
        // other failure is only logged and reported.
        if ((th instanceof PromptException) && ((ApiErrorCodeException) th).getErrorCode() == 31101) {
            MainHandler2.dispatch(DirectJoinType.REJECTED);
        }
        // Runs whether or not the rejection fired, so every failure reaches the reporter with the
        // captured i2 and s0.
        JoinResultReporter.report(((LinkContext) self.l1).dataChannel, intValue, true, self.i2, self.s0, AFwS132S0000000_12_I1.get$arr$(398));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS37S1101000_12_I1 self, Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        Throwable th = (Throwable) obj3;
        Logger13.warn("MultiGuestSuspendJoinedHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("doJoinDirect onFail code=").append(intValue).append(" msg=").append(str)));
        if ((th instanceof PromptException) && ((ApiErrorCodeException) th).getErrorCode() == 31101) {
            MainHandler2.dispatch(SuspendJoinType.REJECTED);
        }
        JoinResultReporter.report((DataChannel) self.l1, intValue, true, self.i2, self.s0, AFwS132S0000000_12_I1.get$arr$(398));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj, obj2, obj3);
            case 1:
                return invoke$1(this, obj, obj2, obj3);
            default:
                return null;
        }
    }
}
