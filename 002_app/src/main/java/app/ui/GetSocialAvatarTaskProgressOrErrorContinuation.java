/*
 * Resumes UserNetworkBackedSocialAvatarFastFlowService.getSocialAvatarTaskProgressOrError. Each
 * resume saves the delivered value in result, sets the sign bit of label and calls the service
 * method with this object as its only argument. The method's return value, possibly another
 * suspension, goes back unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.UserNetworkBackedSocialAvatarFastFlowService", f = "NetworkBackedSocialAvatarFastFlowService.kt", l = 247, m = "getSocialAvatarTaskProgressOrError")
public final class GetSocialAvatarTaskProgressOrErrorContinuation extends ContinuationImpl {
    public final UserNetworkBackedSocialAvatarFastFlowService service;
    public int label;
    public Object result;

    public GetSocialAvatarTaskProgressOrErrorContinuation(UserNetworkBackedSocialAvatarFastFlowService service, Continuation<? super GetSocialAvatarTaskProgressOrErrorContinuation> continuation) {
        this.service = service;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskProgressOrError$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The service method takes no argument besides this continuation.
        Object value = service.getSocialAvatarTaskProgressOrError(this);
        MethodTracer.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.getSocialAvatarTaskProgressOrError$1");
        return value;
    }
}
