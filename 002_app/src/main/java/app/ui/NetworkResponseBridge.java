/*
 * Adapts ResponseCallback results to the ResponseHandler it was built with: onSuccess wraps the
 * Response in an HttpResult marked 200 and calls deliver, while onError logs the request URL,
 * turns the SendError into an exception, a message and a status, and calls fail. Both methods
 * report to that same responder.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

public final class NetworkResponseBridge implements ResponseCallback {
    public final ResponseHandler responder;
    public final NetworkRequest3<Request> request;

    @Override
    public final void onError(SendError sendError) {
        int status;
        Throwable throwableCause;
        String message;
        String statusMsg;
        ImLog2.get().e("SDKNetworkBridge",
                StringBuilderPool.release(StringBuilderPool.obtain().append("sendHttp failed: ").append(this.request.url).append(", ").append(sendError)));
        if (sendError != null) {
            status = sendError.getStatus();
            // A zero status becomes -1000, as does a missing sendError, so fail never receives 0.
            if (status == 0) {
                status = -1000;
            }
        } else {
            status = -1000;
        }
        Throwable cause = null;
        Object throwable = sendError != null ? sendError.getThrowable() : null;
        // Only an Exception passes through as-is; an Error or other Throwable is wrapped below
        // with its message and itself as cause.
        if (!(throwable instanceof Exception)) {
            throwable = null;
        }
        Exception exception = (Exception) throwable;
        if (exception == null) {
            // With no throwable or a null message the text becomes "empty_throwable"; any
            // throwable that exists still becomes the cause.
            if (sendError == null || (throwableCause = sendError.getThrowable()) == null || (message = throwableCause.getMessage()) == null) {
                message = "empty_throwable";
                if (sendError != null) {
                    cause = sendError.getThrowable();
                }
            } else {
                cause = sendError.getThrowable();
            }
            exception = new Exception(message, cause);
        }
        ResponseHandler responseHandler = this.responder;
        // A null sendError or status message falls back to "net_request_failed_bridge".
        if (sendError == null || (statusMsg = sendError.getStatusMsg()) == null) {
            statusMsg = "net_request_failed_bridge";
        }
        responseHandler.fail(exception, statusMsg, status);
    }

    @Override
    public final void onSuccess(Object value) {
        Response response = (Response) value;
        ResponseHandler responseHandler = this.responder;
        HttpResult result = new ResultBuilder().result;
        // The status is set to 200 whatever the Response holds; interpreting its contents is left
        // to the handler.
        result.statusCode = 200;
        result.body = response;
        responseHandler.deliver(result);
    }

    public NetworkResponseBridge(ResponseHandler responseHandler, NetworkRequest3<Request> networkRequest) {
        this.responder = responseHandler;
        this.request = networkRequest;
    }
}
