/*
 * Continuation for SafeSocialAvatarNetworkAPIImpl.commitSocialAvatarLike. On resume it stores the
 * incoming value in result, flags label, re-enters commitSocialAvatarLike with zero arguments and
 * itself as continuation, and returns what that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.network.SafeSocialAvatarNetworkAPIImpl", f = "SafeSocialAvatarNetworkAPIImpl.kt", l = 110, m = "commitSocialAvatarLike")
public final class CommitSocialAvatarLikeContinuation extends ContinuationImpl {
    public final SafeSocialAvatarNetworkAPIImpl api;
    public int label;
    public Object result;

    public CommitSocialAvatarLikeContinuation(SafeSocialAvatarNetworkAPIImpl api, Continuation<? super CommitSocialAvatarLikeContinuation> continuation) {
        this.api = api;
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Begin and end use one tag string, so any rename must change both together.
        MethodTracer.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.commitSocialAvatarLike$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object value = api.commitSocialAvatarLike(0, 0L, 0L, this);
        MethodTracer.end("SafeSocialAvatarNetworkAPIImpl@7c9f.commitSocialAvatarLike$1");
        return value;
    }
}
