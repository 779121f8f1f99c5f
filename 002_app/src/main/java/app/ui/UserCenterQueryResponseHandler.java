/*
 * Unwraps a query response. Its data is published on the user center's subject and stored as the
 * current user, within a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class UserCenterQueryResponseHandler implements ValueConsumer {
    public final UserCenter userCenter;

    public UserCenterQueryResponseHandler(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void accept(Object value) {
        UserCenter center = this.userCenter;
        BaseResponse response = (BaseResponse) value;
        SectionTracer.begin("UserCenter@ffac.queryUserRespParamsMap$1L");
        Object data = response.data;
        // A response with null data is skipped, but the trace section is still closed below.
        if (data != null) {
            ((UserSubject) center.userSubject).onNext(data);
            center.updateCurrentUser((CurrentUser) response.data);
        }
        SectionTracer.end("UserCenter@ffac.queryUserRespParamsMap$1L");
    }
}
