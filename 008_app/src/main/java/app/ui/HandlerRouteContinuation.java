/*
 * Holds the resume state for the suspend route-handling function on GifPanelController. When
 * resumed it saves the result, marks its label, and calls handleRoute again with itself as the
 * continuation, wrapping that call in TraceLogger begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.router.AMERouter", f = "AMERouter.kt", l = {93}, m = "handlerRoute")
public final class HandlerRouteContinuation extends ContinuationImpl {
    public int label;
    // Holds the value or failure delivered on the latest resume.
    public Object input;
    public final GifPanelController controller;

    public HandlerRouteContinuation(GifPanelController gifPanelController, Continuation<? super HandlerRouteContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = gifPanelController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMERouter@3af6.handlerRoute$1");
        this.input = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and returns whatever handleRoute returns, which may
        // be a suspend marker.
        Object handleRoute = this.controller.handleRoute(null, this);
        TraceLogger.end("AMERouter@3af6.handlerRoute$1");
        return handleRoute;
    }
}
