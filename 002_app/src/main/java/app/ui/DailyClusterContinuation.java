/*
 * Continuation for DailyThemeClusterProducer.getCluster. It keeps a ClusterLock in L$0, the value
 * or failure delivered on resume in result, and the state number in label. On resume,
 * invokeSuspend stores that outcome and calls getCluster again with this same object, bracketed by
 * MethodTracer begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.DailyThemeClusterProducer", f = "DailyThemeClusterProducer.kt", l = {378, 234}, m = "getCluster")
public final class DailyClusterContinuation extends ContinuationImpl {
    public ClusterLock L$0;
    public Object result;
    public int label;
    public final DailyThemeClusterProducer this$0;

    public DailyClusterContinuation(DailyThemeClusterProducer dailyThemeClusterProducer, Continuation<? super DailyClusterContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dailyThemeClusterProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("DailyThemeClusterProducer@30fc.getCluster$1");
        this.result = obj;
        // Setting the sign bit lets getCluster tell a resume with this continuation from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object cluster = this.this$0.getCluster(this);
        MethodTracer.end("DailyThemeClusterProducer@30fc.getCluster$1");
        return cluster;
    }
}
