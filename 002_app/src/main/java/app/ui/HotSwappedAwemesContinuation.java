/*
 * Frame for a suspended call to the static
 * VideoHotSwapProtocol.getHotSwappedVideoAwemesSuspendImpl. Because the target is static, the
 * protocol instance is kept in a field and passed back explicitly as the first argument each time
 * invokeSuspend resumes the call, after storing the delivered value and flagging the resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.videohotswap.protocols.VideoHotSwapProtocol", f = "VideoHotSwapProtocol.kt", l = {143}, m = "getHotSwappedVideoAwemes$suspendImpl")
public final class HotSwappedAwemesContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateFlags;
    public final VideoHotSwapProtocol protocol;

    public HotSwappedAwemesContinuation(VideoHotSwapProtocol videoHotSwapProtocol, Continuation<? super HotSwappedAwemesContinuation> continuation) {
        this.protocol = videoHotSwapProtocol;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoHotSwapProtocol@72c7.getHotSwappedVideoAwemes$1");
        this.lastResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object getHotSwappedVideoAwemesSuspendImpl = VideoHotSwapProtocol.getHotSwappedVideoAwemesSuspendImpl(this.protocol, null, this);
        TraceLogger.end("VideoHotSwapProtocol@72c7.getHotSwappedVideoAwemes$1");
        return getHotSwappedVideoAwemesSuspendImpl;
    }
}
