/*
 * Handles a request, completing through a continuation typed to the response.
 */
package app.ui;

public interface RequestHandler<REQUEST, RESPONSE extends BaseResponse> {
    Object handle(REQUEST request, RequestContinuation<? super RESPONSE> continuation);
}
