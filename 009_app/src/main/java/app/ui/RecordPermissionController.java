/*
 * Indexes the given icons by tag and exposes a flow combining the record-audio permission state
 * with the call room state, using a combiner that is handed this controller. Each get call builds
 * a new combined flow.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class RecordPermissionController implements ResultProvider {
    public final List<SkylightIconTagged> icons;
    public final ChatCoreConfig chatCoreConfig;
    public final CallRoomState callRoomState;
    public final Map<IconTag, SkylightIconTagged> iconsByTag;

    public RecordPermissionController(List<? extends SkylightIconTagged> list, ChatCoreConfig chatCoreConfig, CallRoomState callRoomState) {
        this.icons = (List<SkylightIconTagged>) list;
        this.chatCoreConfig = chatCoreConfig;
        this.callRoomState = callRoomState;
        // Capacity is derived from the list size by helper code and never set below 16; e.g. a
        // computed 12 becomes 16.
        int capacity = MapSizing.capacityFor(CollectionUtils.sizeOrDefault(list, 10));
        HashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Iterator<? extends SkylightIconTagged> iterator = list.iterator(); iterator.hasNext();) {
            Object obj = iterator.next();
            // A later icon with a duplicate tag replaces the earlier one, while the key keeps its
            // first insertion position.
            linkedHashMap.put(((SkylightIconTagged) obj).getTag(), obj);
        }
        this.iconsByTag = linkedHashMap;
    }

    @Override
    public final FlowWrapper get() {
        StateValueFlow permissionFlow = this.chatCoreConfig.observePermission(PermissionType.RECORD_AUDIO);
        ValueFlow stateFlow = this.callRoomState.observeState();
        RecordIconCombiner combiner = new RecordIconCombiner(this, null);
        ValueFlow[] flows = {permissionFlow, stateFlow};
        CombineFlowBlock block = new CombineFlowBlock(flows, null, combiner);
        return new FlowWrapper((Function2) block);
    }
}
