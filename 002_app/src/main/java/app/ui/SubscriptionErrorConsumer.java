/*
 * Error handler that shows a toast with the prompt of a PromptException, between trace markers;
 * other errors are ignored.
 */
package app.ui;

import kotlin.text.b0;

public final class SubscriptionErrorConsumer<T> implements Consumer2 {
    public static final SubscriptionErrorConsumer instance = new SubscriptionErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubscriptionExplainCardWidget@28b9.onWannaUnpin$2");
        // Any argument that is not a Throwable fails this cast.
        Throwable th = (Throwable) obj;
        if (th instanceof PromptException) {
            String prompt = ((PromptException) th).getPrompt();
            // The toast appears only when b0.LJJJJIZL returns false for the prompt.
            boolean b = !b0.LJJJJIZL(prompt);
            if (b) {
                ToastUtils.show(prompt);
            }
        }

        TraceLogger.end("SubscriptionExplainCardWidget@28b9.onWannaUnpin$2");
    }
}
