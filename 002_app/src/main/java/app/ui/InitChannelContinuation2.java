/*
 * Kotlin coroutine continuation for IAPGoogleChannel.initChannel. When the suspended call resumes,
 * invokeSuspend saves the delivered value and the resume flag, then calls initChannel again with
 * itself as the continuation so that function can pick up where it stopped.
 */
package app.ui;

import com.bytedance.iap.channel.google.IAPGoogleChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.iap.channel.google.IAPGoogleChannel", f = "IAPGoogleChannel.kt", l = 172, m = "initChannel")
public final class InitChannelContinuation2 extends ContinuationImpl {
    /**
     * label holds the coroutine's resume state, and the sign bit set below marks that state as
     * coming from this continuation.
     */
    public int label;
    /**
     * Holds the value or failure delivered on resume, where initChannel can read it after being
     * re-entered.
     */
    public Object result;
    public final IAPGoogleChannel this$0;

    public InitChannelContinuation2(IAPGoogleChannel channel, Continuation<? super InitChannelContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPGoogleChannel@ef9a.initChannel$1");
        this.result = obj;
        // The sign bit tells initChannel that it is being resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        // The returned value is either the final result or the coroutine suspension marker, which
        // tells the caller to wait for another resume.
        Object initChannel = this.this$0.initChannel(null, false, this);
        TraceLogger.end("IAPGoogleChannel@ef9a.initChannel$1");
        return initChannel;
    }
}
