/*
 * Resume state for doProcessPopupByIntelligence on the imported unified-auth
 * IntelligentPopupHelper. Apart from holding a UnifiedAuthPopupConfig and a Function2 instead of a
 * PopupConfig4 and a Function1, it works like the notification version. Each invokeSuspend saves
 * the value it was given, marks label and re-enters the helper with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauth.intelligent.IntelligentPopupHelper;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import X._03X3;
import X._03X5;
import X._0ACI;

import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.unifiedauth.intelligent.IntelligentPopupHelper", f = "IntelligentPopupHelper.kt", l = { 168, 173, 184, 189, 195 }, m = "doProcessPopupByIntelligence")
/* compiled from: IntelligentPopupHelper.kt */
public final class DoProcessPopupContinuation extends _03X5 {
    public UnifiedAuthPopupConfig L$2;

    public Function2 L$4;

    public Object result;

    public int label;

    public final IntelligentPopupHelper this$0;


    public DoProcessPopupContinuation(IntelligentPopupHelper IntelligentPopupHelper, _03X3<? super DoProcessPopupContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = IntelligentPopupHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IntelligentPopupHelper@f5e9.doProcessPopupByIntelligence$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null, and this object goes in as the last argument.
        Object outcome = this.this$0.doProcessPopupByIntelligence(null, null, this);
        TraceLogger.endSection("IntelligentPopupHelper@f5e9.doProcessPopupByIntelligence$1");
        return outcome;
    }
}
