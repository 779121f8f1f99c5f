/*
 * Reports popup visibility. Each invoke passes the stored popup context to
 * PolicyNoticeService.updatePopupVisible with true when the argument is non-null and false when it
 * is null, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyPresenceFunction extends FunctionBase implements Function1 {
    public final PolicyNoticeService $service;
    public final PopupContext2 $trackingContext;

    public NotifyPresenceFunction(PolicyNoticeService policyNoticeService, PopupContext2 popupContext) {
        super(1);
        this.$service = policyNoticeService;
        this.$trackingContext = popupContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PopupContext2 popupContext = this.$trackingContext;
        PolicyNoticeService.updatePopupVisible(popupContext, obj != null);
        return Unit.INSTANCE;
    }
}
