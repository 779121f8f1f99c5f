/*
 * Error handler for a subscription: it casts the failure to a Throwable and disposes whatever
 * subscription the shared reference holds when it runs, inside a trace section.
 */
package app.ui;

public final class DisposeOnErrorConsumer<T> implements Consumer {
    public final ObjectRef<Disposable> disposableRef;

    public DisposeOnErrorConsumer(ObjectRef<Disposable> objectRef) {
        this.disposableRef = objectRef;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("PluginService@95b4.prefetchABSettings$2");
        ((Throwable) obj).getMessage();
        Disposable disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.endSection("PluginService@95b4.prefetchABSettings$2");
    }
}
