/*
 * Wraps an upstream _03Fu so that each collect call feeds it an AigcGenerationStateCollector
 * holding the mapper, creation model, tag and downstream collector. The upstream arrives already
 * typed, so construction involves no cast that could fail.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;
import kotlin.Unit;

public final class AigcStateFlowWithSource implements _03Fu<CreateState> {
    public final _03Fu upstream;
    public final String tag;
    public final AIGCCreationModel creationModel;
    public final ArchWorkflowAdapter mapper;

    public AigcStateFlowWithSource(ArchWorkflowAdapter mapper, AIGCCreationModel creationModel, String tag, _03Fu upstream) {
        this.upstream = upstream;
        this.tag = tag;
        this.creationModel = creationModel;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 collectionSource) {
        // This is an identity check: the _03Y4.LJFF() sentinel is returned unchanged, and any
        // other upstream result is reported as Unit.INSTANCE.
        Object result = this.upstream.collect(new AigcGenerationStateCollector<>(this.mapper, this.creationModel, this.tag, collector), collectionSource);
        return result == _03Y4.LJFF() ? result : Unit.INSTANCE;
    }
}
