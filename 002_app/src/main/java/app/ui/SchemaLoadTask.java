/*
 * Loads the stored feature schemas into the coordinator's shared name-keyed schema map. It then
 * makes sure score collection is registered and requests a score. Registration happens at most
 * once per controller, guarded by its pending flag, while requestScore runs on every invocation.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SchemaLoadTask extends LambdaBase implements Function0{
    public final SessionCoordinator coordinator;

    public  SchemaLoadTask(SessionCoordinator p0){
        super(0);
        coordinator = p0;
    }

    @Override
    public final Object invoke(){
        final SessionCoordinator rm = coordinator;
        final Map<String, ScheduleEntry> schemas = rm.schemaByName;
        final Iterable<ScheduleEntry> entries = rm.store.loadSchemas().values();
        final int capacity = MapSizing.capacity(CollectionUtils.sizeOrDefault(entries, 10));
        // A linked map keeps the store's iteration order, and its capacity never drops below 16.
        // When two entries share a name, the later one wins.
        final HashMap<String, ScheduleEntry> byName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (final ScheduleEntry entry : entries) {
            byName.put(entry.getName(), entry);
        }
        // putAll adds new names and overwrites existing ones, but it leaves entries that are
        // absent from this load in place.
        schemas.putAll(byName);
        RoomLogger.log("coordinator", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("start: schema loaded, features=").append(coordinator.schemaByName.size())));
        final ScoreStrategyController rn = coordinator.collector;
        // Setting pending before the registration call keeps any later run from registering again.
        if (!rn.pending) {
            rn.pending = true;
            RoomLogger.log("collect.dispatch", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("collect registration request: scene=live_smb_room_enter strategy=live_smb_user_profile_collect config=").append(CollectConfig.class.getName()).append(" extraParams=null")));
            rn.service.registerCollect(rn.collectCallback, new CollectParams().build(), null, "live_smb_room_enter");
            RoomLogger.log("collect.dispatch", "collect registration call returned: scene=live_smb_room_enter; awaiting callback");
        }
        coordinator.collector.requestScore();
        return Unit.INSTANCE;
    }
}
