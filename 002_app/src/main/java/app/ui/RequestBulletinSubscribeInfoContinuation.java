/*
 * Holds resumption state for BulletinInviteDelegate.requestBulletinSubscribeInfo rather than a
 * repository; invokeSuspend stores the value, sets the resumption bit and calls
 * requestBulletinSubscribeInfo on the delegate with a null argument and this object, inside
 * TraceLogger calls.
 */
package app.ui;

import X._02qe;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.invite.BulletinInviteDelegate", f = "BulletinInviteDelegate.kt", l = 109, m = "requestBulletinSubscribeInfo")
public final class RequestBulletinSubscribeInfoContinuation extends _03X5 {

    public final BulletinInviteDelegate delegate;
    public Object result;
    /**
     * A state of 0 becomes Integer.MIN_VALUE after the first resumption; the low bits are kept as
     * they were.
     */
    public int resumeState;
    public _02qe subscribeInfo;

    public RequestBulletinSubscribeInfoContinuation(BulletinInviteDelegate delegate,
                                                    _03X3<? super RequestBulletinSubscribeInfoContinuation> continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinInviteDelegate@2245.requestBulletinSubscribeInfo$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = delegate.requestBulletinSubscribeInfo(null, this);
        TraceLogger.end("BulletinInviteDelegate@2245.requestBulletinSubscribeInfo$1");
        return result;
    }
}
