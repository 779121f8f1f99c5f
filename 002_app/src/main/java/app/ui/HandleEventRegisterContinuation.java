/*
 * Continuation state for CountdownTextHelper.handleEventRegister; L$0 keeps a LiveEventModule
 * between suspensions, and result holds the value passed on resume.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;

@DebugMetadata(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndEventHelper", f = "LiveEndEventHelper.kt", l = {170, 177}, m = "handleEventRegister")
public final class HandleEventRegisterContinuation extends ContinuationImpl {
    public LiveEventModule L$0;
    public Object result;
    public int label;
    public final CountdownTextHelper this$0;

    public HandleEventRegisterContinuation(CountdownTextHelper countdownTextHelper, Continuation<? super HandleEventRegisterContinuation> continuation) {
        super(continuation);
        this.this$0 = countdownTextHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEndEventHelper@a19d.handleEventRegister$1");
        this.result = obj;
        // Setting the sign bit marks a resumption, so handleEventRegister reuses this object and
        // its saved state instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object next = this.this$0.handleEventRegister(this);
        TraceLogger.end("LiveEndEventHelper@a19d.handleEventRegister$1");
        return next;
    }
}
