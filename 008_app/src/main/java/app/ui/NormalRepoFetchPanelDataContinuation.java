/*
 * Continuation step for the normal repository's fetchPanelData. It saves the incoming result, sets
 * the sign bit of label, and calls NormalPanelFetcher.fetchPanelData with null and itself. A
 * result equal to _03Y4.LJFF() is returned unchanged; any other result is wrapped by
 * _02rB.box_impl.
 */
package app.ui;

import X._02rB;
import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.repo.SecondObjNormalRepo", f = "SecondObjNormalRepo.kt", l = 20, m = "fetchPanelData-gIAlu-s")
public final class NormalRepoFetchPanelDataContinuation extends _03X5 {
    public Object spilledValue;
    public int label;
    public Object result;
    public final NormalPanelFetcher repo;

    public NormalRepoFetchPanelDataContinuation(NormalPanelFetcher normalPanelFetcher, _03X3<? super NormalRepoFetchPanelDataContinuation> continuation) {
        this.repo = normalPanelFetcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SecondObjNormalRepo@d5b7.fetchPanelData$1");
        this.result = obj;
        // Only the top bit of label changes; its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        obj = this.repo.fetchPanelData(null, this);
        // Both exits end the trace section before returning, so every beginSection is paired with
        // an endSection.
        if (obj == _03Y4.LJFF()) {
            TraceLogger.endSection("SecondObjNormalRepo@d5b7.fetchPanelData$1");
            return obj;
        }
        _02rB boxed = _02rB.box_impl(obj);
        TraceLogger.endSection("SecondObjNormalRepo@d5b7.fetchPanelData$1");
        return boxed;
    }
}
