/*
 * Consumer that ignores its argument and disposes whatever subscription the shared reference holds
 * when it runs, if any, between trace markers.
 */
package app.ui;

public final class NujDisposer<T> implements Consumer {
    public final ObjectRef<Disposable> disposableRef;

    public NujDisposer(ObjectRef<Disposable> objectRef) {
        this.disposableRef = objectRef;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("LoginAndConsentAssem@d9ba.checkNonFirstNUJ$1$2");
        Disposable disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.endSection("LoginAndConsentAssem@d9ba.checkNonFirstNUJ$1$2");
    }
}
