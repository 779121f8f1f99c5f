/*
 * Error consumer that, inside a trace section, toasts the prompt carried by a PromptException, or
 * a fixed string resource for any other throwable.
 */
package app.ui;

public final class FollowErrorHandler<T> implements Consumer2 {
    public static final FollowErrorHandler instance = new FollowErrorHandler<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("InteractionGuideLayout@3016.follow$dispose$2");
        Throwable error = (Throwable) o;
        if (error instanceof PromptException) {
            ToastUtils.showMessage(((PromptException) error).getPrompt());
        } else {
            ToastUtils.showMessageRes(2131855318);
        }
        TraceLogger.end("InteractionGuideLayout@3016.follow$dispose$2");
    }
}
