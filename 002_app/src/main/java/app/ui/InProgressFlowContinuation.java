/*
 * Holds the suspended state of UserNetworkBackedSocialAvatarFastFlowService.inProgressFlow. On
 * resume it stores the incoming value, flags label and calls inProgressFlow with itself, so the
 * same object serves every suspension of that call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.UserNetworkBackedSocialAvatarFastFlowService", f = "NetworkBackedSocialAvatarFastFlowService.kt", l = {180, 189, 190, 193, 196, 197}, m = "inProgressFlow")
public final class InProgressFlowContinuation extends ContinuationImpl {
    public final UserNetworkBackedSocialAvatarFastFlowService service;
    public int label;
    public Object result;

    public InProgressFlowContinuation(UserNetworkBackedSocialAvatarFastFlowService service, Continuation<? super InProgressFlowContinuation> continuation) {
        this.service = service;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("UserNetworkBackedSocialAvatarFastFlowService@5f99.inProgressFlow$1");
        this.result = obj;
        // The OR touches only the sign bit; the other bits of label keep the value they had before
        // the resume.
        this.label |= Integer.MIN_VALUE;
        Object value = service.inProgressFlow(this);
        MethodTracer.end("UserNetworkBackedSocialAvatarFastFlowService@5f99.inProgressFlow$1");
        return value;
    }
}
