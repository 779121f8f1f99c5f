/*
 * Shows a toast for a follow failure: the exception's own prompt when it is a PromptException,
 * otherwise a fixed string resource, with the work wrapped in trace begin and end markers. The
 * argument must be a Throwable, because it is cast before any check.
 */
package app.ui;

public final class FollowErrorHandler2<T> implements Consumer {
    public static final FollowErrorHandler2 INSTANCE = new FollowErrorHandler2();

    @Override // app.ui.Consumer
    public final void accept(Object obj) {
        TraceLogger.begin("FollowUtil@2770.doFollow$4");
        Throwable th2 = (Throwable) obj;
        if (th2 instanceof PromptException) {
            ToastUtils.showText(((PromptException) th2).getPrompt());
        } else {
            ToastUtils.showResource(2131855318);
        }
        TraceLogger.end("FollowUtil@2770.doFollow$4");
    }
}
