/*
 * Logs a popup event through the compliance service when the Boolean passed to invoke is true,
 * using the captured scene, uri and status with the action fixed as "pop". Both variants delegate
 * to static helpers that log the same way. A false argument logs nothing, and other variants
 * return null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 弹窗操作回调
public class AwS0S2001000_30_I1 extends LambdaBase implements Function1 {

    public final int variant;
    public String scene;
    public String uri;
    /**
     * Passed to the popup log unchanged as its status argument.
     */
    public int status;

    public AwS0S2001000_30_I1(String scene, String uri, int status, int variant) {
        super(1);
        this.variant = variant;
        this.scene = scene;
        this.uri = uri;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return onPopResult(this, obj);
            case 1:
                return onPopResultAlt(this, obj);
            default:
                return null;
        }
    }

    public static final Object onPopResult(AwS0S2001000_30_I1 action, Object obj) {
        // The argument is unboxed, so it must be a non-null Boolean; null here throws a
        // NullPointerException.
        if ((Boolean) obj) {
            // Only scene, uri and status vary; the 0, the Boolean.TRUE and the null slots are the
            // same in every call.
            ComplianceServiceProvider.getComplianceService().logPopupEvent(action.scene, action.uri, "pop", null, action.status, 0, Boolean.TRUE, null, null);
        }
        return Unit.INSTANCE;
    }

    public static final Object onPopResultAlt(AwS0S2001000_30_I1 action, Object obj) {
        if ((Boolean) obj) {
            ComplianceServiceProvider.getComplianceService().logPopupEvent(action.scene, action.uri, "pop", null, action.status, 0, Boolean.TRUE, null, null);
        }
        return Unit.INSTANCE;
    }
}
