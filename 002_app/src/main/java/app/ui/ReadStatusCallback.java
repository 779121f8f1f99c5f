package app.ui;

/**
 * 网络请求生命周期回调接口。
 */
public interface ReadStatusCallback {

    /**
     * 请求开始时调用。
     *
     * @param request 网络请求
     */
    void onRequestStart(NetworkRequest request);

    /**
     * 请求结束时调用。
     *
     * @param request  网络请求
     * @param response 网络响应
     */
    void onRequestFinish(NetworkRequest request, NetworkResponse response, Throwable t);
}
