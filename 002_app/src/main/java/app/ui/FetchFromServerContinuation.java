/*
 * Resume frame for the data source's suspending fetchFromServer. Besides result and label it
 * exposes a boolean Z$0 and a long J$0 that this class never writes. Each resume calls
 * fetchFromServer(false, this) and returns its outcome.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource", f = "SocialAvatarEntranceDynamicDataSource.kt", l = {220, 221}, m = "fetchFromServer")
public final class FetchFromServerContinuation extends ContinuationImpl {
    public boolean Z$0;

    public long J$0;

    public Object result;

    public int label;

    public final SocialAvatarEntranceDynamicDataSource source;

    public FetchFromServerContinuation(SocialAvatarEntranceDynamicDataSource $source, Continuation<? super FetchFromServerContinuation> $completion) {
        super((Continuation) $completion);
        source = $source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("SocialAvatarEntranceDynamicDataSource@248e.fetchFromServer$1");
        result = $result;
        // Adds the sign bit and keeps the low bits, so label 2 becomes 0x80000002 before the frame
        // is handed back to fetchFromServer.
        label |= 0x80000000;
        Object outcome = source.fetchFromServer(false, this);
        MethodTrace.end("SocialAvatarEntranceDynamicDataSource@248e.fetchFromServer$1");
        return outcome;
    }
}
