/*
 * Resume state for doProcessPopupByIntelligence on the IntelligentPopupHelper in this package.
 * Each resumption stores the incoming value and flags label, then calls that method again with
 * this object, so its progress is kept in these public fields between calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import kotlin.jvm.functions.Function1;

@_0ACI(c = "com.ss.android.ugc.aweme.notification.utils.IntelligentPopupHelper", f = "IntelligentPopupHelper.kt", l = { 119, 123, 132, 136, 141 }, m = "doProcessPopupByIntelligence")
/* compiled from: IntelligentPopupHelper.kt */
public final class DoProcessNotificationPopupContinuation extends _03X5 {
    public PopupConfig4 L$2;

    public Function1 L$4;

    public Object result;

    public int label;

    public final IntelligentPopupHelper this$0;


    public DoProcessNotificationPopupContinuation(IntelligentPopupHelper IntelligentPopupHelper, _03X3<? super DoProcessNotificationPopupContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = IntelligentPopupHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IntelligentPopupHelper@68.doProcessPopupByIntelligence$1");
        this.result = obj;
        // The sign bit is ORed in, so any lower bits of label already set by the helper are kept.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.doProcessPopupByIntelligence(null, null, this);
        TraceLogger.endSection("IntelligentPopupHelper@68.doProcessPopupByIntelligence$1");
        return outcome;
    }
}
