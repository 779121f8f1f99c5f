/*
 * Holds the suspended state of EcomProtobufServiceImpl's response decoding. Resuming it re-enters
 * decodeResponseInternal with this object carrying the saved raw bytes, decode type and result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.EcomProtobufServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.proto.EcomProtobufServiceImpl", f = "EcomProtobufServiceImpl.kt", l = {60}, m = "decodeResponse")
public final class DecodeResponseContinuation<T> extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final EcomProtobufServiceImpl service;
    public byte[] rawBytes;
    public ProtobufDecodeType decodeType;
    public Object savedResult;

    public DecodeResponseContinuation(EcomProtobufServiceImpl ecomProtobufServiceImpl, Continuation<? super DecodeResponseContinuation<T>> continuation) {
        super((Continuation) continuation);
        this.service = ecomProtobufServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcomProtobufServiceImpl@ee97.decodeResponse$1");
        this.savedResult = obj;
        // The sign bit on the label tells decodeResponseInternal that it is resuming this
        // continuation rather than starting a new call, which is why the other arguments can be
        // null.
        this.labelState |= Integer.MIN_VALUE;
        Object obj2 = this.service.decodeResponseInternal(null, null, null, this);
        TraceLogger.end("EcomProtobufServiceImpl@ee97.decodeResponse$1");
        return obj2;
    }
}
