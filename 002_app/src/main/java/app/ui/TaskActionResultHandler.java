/*
 * Adapts a (status, BaseResponse) pair into the three-argument callback as status, message and
 * data.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.guide.model.TaskActionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskActionResultHandler extends LambdaBase implements Function2 {
    public final TriFunction<Integer, String, TaskActionResponse.Data, Unit> callback;

    public TaskActionResultHandler(
            TriFunction<? super Integer, ? super String, ? super TaskActionResponse.Data, Unit> callback) {
        super(2);
        this.callback = (TriFunction<Integer, String, TaskActionResponse.Data, Unit>) callback;
    }

    @Override
    public final Object invoke(Object statusCode, Object response) {
        int status = ((Number) statusCode).intValue();
        BaseResponse r = (BaseResponse) response;
        // A null response and a null message both become "0", so the callback always gets a
        // non-null String. The data is null when the response is null; otherwise the response's
        // data is passed as it is.
        String msg = r == null || r.message == null ? "0" : r.message;
        ((TriFunction) this.callback).invoke(status, msg, r == null ? null : r.data);
        return Unit.INSTANCE;
    }
}
