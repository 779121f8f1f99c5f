/*
 * Builds an OverallStatus flow by collecting the source through an OverallStatusMapCollector,
 * which carries statusMap, creationId and workflows along with the downstream sink.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 用 statusMap、creationId 和 workflows 映射源流、产出 OverallStatus 的 Flow。
 */
public final class OverallStatusFlow implements Flow2<OverallStatus> {
    public final Flow2 $this_mapNotNull;
    public final String $creationId;
    public final Map $statusMap;
    public final List $workflows;

    /**
     * The source is taken as a MutableStatusFlow but stored under the wider Flow2 type.
     */
    public OverallStatusFlow(MutableStatusFlow flow2, Map map, String str, List list) {
        this.$this_mapNotNull = flow2;
        this.$statusMap = map;
        this.$creationId = str;
        this.$workflows = list;
    }

    @Override
    public final Object collect(FlowSink flowCollector, ContinuationHandle continuation) {
        Object objCollect = this.$this_mapNotNull.collect(new OverallStatusMapCollector<>(flowCollector, this.$statusMap, this.$creationId, this.$workflows), continuation);
        // If the source's collect suspends, its marker is passed up unchanged; any other return is
        // replaced by Unit.INSTANCE.
        return objCollect == SuspendIntrinsics.getSuspendedMarker() ? objCollect : Unit.INSTANCE;
    }
}
