/*
 * Wraps an upstream source so that each collection passes through an AigcCreationStateCollector
 * built from the mapper, creation model and tag. collect hands that wrapped downstream collector
 * to the upstream and then reduces the outcome to one of two values: the _03Y4.LJFF() sentinel,
 * returned unchanged, or Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;
import kotlin.Unit;

public final class AigcStateFlowWithMapper implements _03Fu<CreateState> {
    public final _03Fu upstream;
    public final AIGCCreationModel creationModel;
    public final ArchWorkflowAdapter mapper;
    public final String tag;

    /**
     * The source is cast to _03Fu, so a CreationStateSource that does not implement it fails here
     * with ClassCastException.
     */
    public AigcStateFlowWithMapper(ArchWorkflowAdapter mapper, AIGCCreationModel creationModel, String tag, CreationStateSource source) {
        this.upstream = (_03Fu) source;
        this.creationModel = creationModel;
        this.mapper = mapper;
        this.tag = tag;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 collectionSource) {
        Object result = this.upstream.collect(new AigcCreationStateCollector<>(this.mapper, this.creationModel, this.tag, collector), collectionSource);
        return result == _03Y4.LJFF() ? result : Unit.INSTANCE;
    }
}
