/*
 * Lazily turns the workflow parameters' input item IDs into an input-list artifact. Each ID
 * becomes one AIGCInputItem, in list order.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class InputItemsArtifactSupplier extends LambdaBase implements Function0<SharedMarker> {
    public final WorkflowParams workflowParams;

    public InputItemsArtifactSupplier(WorkflowParams workflowParams) {
        super(0);
        this.workflowParams = workflowParams;
    }

    @Override
    public final SharedMarker invoke() {
        List<String> list = this.workflowParams.inputItemIds;
        // The capacity is presized from the ID list, so the loop adds every element without
        // growing the list.
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
        for (String id : list) {
            // These constructor arguments are the same ones WorkflowInputHandlersRegistrar uses
            // for its fallback items, so items built in either place match field for field.
            arrayList.add(new AIGCInputItem(id, 2, false, null, -1L));
        }
        // An empty ID list still yields an artifact, built from an empty input list.
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createInputListArtifact(arrayList);
    }
}
