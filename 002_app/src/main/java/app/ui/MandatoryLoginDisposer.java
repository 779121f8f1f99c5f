/*
 * Consumer that ignores the value it receives and disposes the subscription in the shared
 * reference, if one is set, between trace markers.
 */
package app.ui;

public final class MandatoryLoginDisposer<T> implements Consumer {
    public final ObjectRef<Disposable> disposableRef;

    public MandatoryLoginDisposer(ObjectRef<Disposable> objectRef) {
        this.disposableRef = objectRef;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("LoginAndConsentAssem@d9ba.checkAndShowMandatoryLoginPage$2");
        // The reference is read when accept runs, so it sees a subscription stored after this
        // consumer was built.
        Disposable disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.endSection("LoginAndConsentAssem@d9ba.checkAndShowMandatoryLoginPage$2");
    }
}
