/*
 * Consumer that forwards each emission to the policy notice service. The emitted object is
 * ignored, and the stored popup context is passed to handleLifecycleEvent between trace markers.
 */
package app.ui;

public final class LifecycleAcceptor<T> implements Consumer2 {
    public final PolicyNoticeService service;
    public final PopupContext2 popupContext;

    public LifecycleAcceptor(PolicyNoticeService policyNoticeService, PopupContext2 popupContext) {
        this.service = policyNoticeService;
        this.popupContext = popupContext;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$setupLifecycleListeners$1");
        this.service.handleLifecycleEvent(this.popupContext);
        TraceLogger.end("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$setupLifecycleListeners$1");
    }
}
