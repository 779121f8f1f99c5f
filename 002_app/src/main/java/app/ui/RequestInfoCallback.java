/*
 * Sets request info on a model parsed before the info existed, then clears itself from the
 * ApiResult2.
 */
package app.ui;

/** 接收 RequestInfo 完成后的回调，注入到解析对象 */
public final class RequestInfoCallback implements RequestInfoConsumer {
    public final Object payload;
    public final ApiResult2 result;

    public RequestInfoCallback(Object payload, ApiResult2 result) {
        this.payload = payload;
        this.result = result;
    }

    @Override
    public void accept(RequestInfo2 requestInfo) {
        try {
            if (requestInfo != null) {
                ((RequestInfoAware) this.payload).setRequestInfo(requestInfo);
            }
            // Cleared even when the info is null. A payload that is not RequestInfoAware throws
            // ClassCastException, which is ignored and leaves the callback in place.
            this.result.requestInfoCallback = null;
        } catch (Exception ignored) {
        }
    }
}
