/*
 * Continuation step for the combine repository's fetchPanelDataInner. It saves the incoming
 * result, sets label's sign bit, and calls fetchPanelDataInner with null and itself. It returns
 * the result unchanged when it equals _03Y4.LJFF(); otherwise the result is boxed with
 * _02rB.box_impl.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.repo.SecondObjCombineRepo", f = "SecondObjCombineRepo.kt", l = 54, m = "fetchPanelDataInner-gIAlu-s")
public final class FetchPanelDataInnerContinuation extends _03X5 {
    public Object spilledValue;
    public int label;
    public Object result;
    public final PanelFetcher repo;

    public FetchPanelDataInnerContinuation(PanelFetcher panelFetcher, _03X3<? super FetchPanelDataInnerContinuation> continuation) {
        this.repo = panelFetcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SecondObjCombineRepo@822a.fetchPanelDataInner$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the lower bits of label and only sets the top bit.
        this.label |= Integer.MIN_VALUE;
        obj = this.repo.fetchPanelDataInner(null, this);
        // Both return paths end the trace section first, which keeps the begin and end calls
        // paired.
        if (obj == _03Y4.LJFF()) {
            TraceLogger.endSection("SecondObjCombineRepo@822a.fetchPanelDataInner$1");
            return obj;
        }
        _02rB boxed = _02rB.box_impl(obj);
        TraceLogger.endSection("SecondObjCombineRepo@822a.fetchPanelDataInner$1");
        return boxed;
    }
}
