/*
 * Abstract base for request handlers; its constructor ignores the FeedCacheRequestHandler passed
 * in.
 */
package app.ui;

public abstract class BaseRequestHandler<REQUEST, RESPONSE extends BaseResponse> implements RequestHandler<REQUEST, RESPONSE> {
    public BaseRequestHandler(FeedCacheRequestHandler handler) {
    }
}
