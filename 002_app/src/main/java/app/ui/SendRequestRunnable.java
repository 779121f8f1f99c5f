/*
 * Task that hands a JsonRpcRequest to ActionDispatcher5.dispatch. EcpCompleteHandler registers it
 * as the doFinally step of its call chain.
 */
package app.ui;

/**
 * Runnable that dispatches the request.
 */
public final class SendRequestRunnable implements Task2 {
    public final JsonRpcRequest request;
    public final EcpCompleteHandler handler;

    public SendRequestRunnable(JsonRpcRequest request,
                               EcpCompleteHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        ActionDispatcher5.dispatch(request);
    }
}
