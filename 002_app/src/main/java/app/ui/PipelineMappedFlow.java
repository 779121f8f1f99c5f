/*
 * Flow of Candidate2 and CandidateResult pairs, built on a source flow. Nothing runs until collect
 * is called. Each collect then wraps the given collector in a new ClusterPipeline carrying the
 * strategy, key set, merged config, item list and both SharedRef objects, and collects the source
 * into it. Collecting twice builds two pipelines over the same captured list and refs.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PipelineMappedFlow implements Flow<Pair<? extends Candidate2, ? extends CandidateResult>> {
    public final List $items$inlined;
    public final Set $keys$inlined;
    public final PipelineConfig $mergedConfig$inlined;
    public final SharedRef $pendingSources$inlined;
    public final SharedRef $sourceIndex$inlined;
    public final BaseClusterStrategy this$0;
    public final Flow $i$f$collectIndexed;

    public PipelineMappedFlow(BulletinFlowSource asFlow, BaseClusterStrategy iMediaModelClusterStrategy, Set objects, PipelineConfig pipelineConfig, List list, SharedRef sharedRef, SharedRef sharedRef2) {
        // The source flow is kept in $i$f$collectIndexed and is what collect reads from.
        this.$i$f$collectIndexed = asFlow;
        this.this$0 = iMediaModelClusterStrategy;
        this.$keys$inlined = objects;
        this.$mergedConfig$inlined = pipelineConfig;
        this.$items$inlined = list;
        this.$pendingSources$inlined = sharedRef;
        this.$sourceIndex$inlined = sharedRef2;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector bulletinPipelineFlow, Continuation continuation) {
        Object objCollect = this.$i$f$collectIndexed.collect(new ClusterPipeline<>(bulletinPipelineFlow, this.this$0, this.$keys$inlined, this.$mergedConfig$inlined, this.$items$inlined, this.$pendingSources$inlined, this.$sourceIndex$inlined), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other outcome means the
        // source finished and is reported as Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
