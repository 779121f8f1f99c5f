/*
 * Adapts an upstream flow into a flow of pairs of an Integer and an NLEModel. collect wraps the
 * downstream collector in an EditSessionCollector that carries the download context and asset,
 * then collects the upstream into it.
 */
package app.ui;

import Y.EditSessionCollector;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.b;

public final class NleModelMapFlow implements AsyncFlow<Pair<? extends Integer, ? extends NLEModel>> {
    public final AsyncFlow upstream;
    public final DownloadContext downloadContext;
    public final Asset asset;

    public NleModelMapFlow(final b upstream, final DownloadContext downloadContext, final Asset asset) {
        this.upstream = upstream;
        this.downloadContext = downloadContext;
        this.asset = asset;
    }

    @Override
    public final Object collect(final AsyncFlowCollector flowCollector, final SuspendContinuation continuation) {
        // 6 selects this flow's mapping inside the shared collector
        final Object collect = this.upstream.collect(new EditSessionCollector(flowCollector, this.downloadContext, this.asset, 6), continuation);
        // If the upstream suspends, the marker is passed back so the caller suspends too;
        // otherwise collection has finished and Unit is returned.
        if (collect == CoroutineIntrinsics.suspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
