/*
 * Two-argument callback for an auto-login attempt on a notice. On failure it opens the fallback
 * key through the action handler, and in both cases it reports a notice event tagged with the
 * outcome.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.NoticesResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoLoginNoticeLambda extends LambdaBase implements Function2 {
    public final ActionHandler4 actionHandler;
    public final String fallbackKey;
    public final String noticeId;
    public final NoticesResult.Notice notice;

    public AutoLoginNoticeLambda(ActionHandler4 actionHandler, String fallbackKey, String noticeId, NoticesResult.Notice notice) {
        super(2);
        this.actionHandler = actionHandler;
        this.fallbackKey = fallbackKey;
        this.noticeId = noticeId;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object success, Object errorMessage) {
        String source;
        // The first argument must be a non-null Boolean, since unboxing null throws
        // NullPointerException.
        boolean isSuccess = (Boolean) success;
        String error = (String) errorMessage;
        if (isSuccess) {
            source = "auto_login";
            // A success report carries no error message, even if one was passed in.
            error = null;
        } else {
            this.actionHandler.open(this.fallbackKey);
            source = "auto_login_failed_fallback";
        }
        String id = this.notice.id;
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.reportNoticeEvent(null, this.noticeId, id, source, error, null);
        return Unit.INSTANCE;
    }
}
