/*
 * Request handler that ignores its request and always returns null.
 */
package app.ui;

public final class NullRequestHandler implements RequestHandler {
    @Override
    public final Object handle(Object obj, RequestContinuation continuation) {
        return null;
    }
}
