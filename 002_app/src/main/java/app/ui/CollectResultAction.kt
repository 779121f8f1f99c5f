/*
 * Applies a batch of feature-update instructions from a collect result to the coordinator's active
 * session, as a callable action. It first widens the session's window size and offset, then
 * handles each instruction in turn. An instruction passes only if a session exists, its room
 * matches and its feature resolves to a creator or industry store. Its definition is then checked
 * against the registry, and an unregistered one is registered on first use. Rejections go to the
 * state's listener; accepted updates are folded into the store by their operation.
 */
package app.ui

internal class CollectResultAction(
    private val room: SessionCoordinator,
    private val result: CollectResult,
) : () -> Unit {
    override fun invoke() {
        val state = room.activeSession
        if (state == null) {
            RoomLogger.warn("coordinator", "onCollectResult dropped: no active session, instructions=${result.instructions.size}")
            return
        }
        val size = result.size
        val offset = result.offset
        // The window only grows, and only when both values are present: with windowSize 10 and
        // size 8, windowSize stays 10.
        if (size != null && offset != null) {
            if (size > state.windowSize) state.windowSize = size
            if (offset > state.windowOffset) state.windowOffset = offset
        }
        RoomLogger.debug("coordinator", "onCollectResult: applying ${result.instructions.size} instruction(s) to room=${room.activeRoomId}")
        for (instruction in result.instructions) {
            val roomId = instruction.roomId
            val update = instruction.update
            val session = state.session
            if (session == null) {
                RoomLogger.debug("session", "instruction dropped: no session, feature=${update.featureName}")
                continue
            }
            if (roomId != session.roomId) {
                RoomLogger.debug("session", "instruction dropped: room mismatch in=$roomId active=${session.roomId} feature=${update.featureName}")
                continue
            }
            val defs = state.features
            // A name that matches no definition or several of them stays unresolved
            val def = update.schedule ?: defs.values.singleOrNull { it.featureName == update.featureName }
            if (def == null) {
                RoomLogger.debug("session", "instruction dropped: unrouted scope, feature=${update.featureName}")
                continue
            }
            // GLOBAL and SESSION scopes are skipped, and so is a store that is null.
            val store = when (def.scope) {
                Scope.CREATOR -> session.creatorFeatures
                Scope.INDUSTRY -> session.industryFeatures
                Scope.GLOBAL, Scope.SESSION -> {
                    RoomLogger.debug("session", "instruction dropped: unrouted scope, feature=${update.featureName}")
                    continue
                }
            } ?: continue
            val definition = update.schedule
            // The key comes from the update's own definition, or else from the single registered
            // entry with that feature name.
            val key = definition?.key() ?: defs.entries.singleOrNull { it.value.featureName == update.featureName }?.key
            val existing = key?.let(defs::get)
            // A new definition is registered only if its operation matches the update's. A
            // HalfLife decay is accepted only with INCR or ADD.
            val reject: RejectReason? = when {
                key == null -> RejectReason.UNREGISTERED_WITHOUT_DEFINITION
                existing == null -> when {
                    definition == null -> RejectReason.UNREGISTERED_WITHOUT_DEFINITION
                    definition.operation != update.operation -> RejectReason.AGGREGATION_CONFLICT
                    definition.decay is HalfLife && definition.operation != Operation.INCR && definition.operation != Operation.ADD ->
                        RejectReason.INVALID_DECAY_COMBINATION
                    else -> {
                        // Registration happens here, before the value is stored, so later
                        // instructions in the same batch find this definition as existing.
                        defs[key] = definition
                        null
                    }
                }
                existing.operation != update.operation -> RejectReason.AGGREGATION_CONFLICT
                // A definition sent with the update must equal the registered one exactly, not
                // just agree on the operation.
                definition != null && definition != existing -> RejectReason.DEFINITION_CONFLICT
                else -> null
            }
            if (reject != null) {
                RoomLogger.debug("session", "instruction rejected: feature=${update.featureName} op=${update.operation} reason=$reject")
                state.listener.invoke(reject)
                continue
            }
            val current = store[update.featureName]
            // For example, INCR with no value on current 2.0 stores 3.0. SET_TS and MAX keep the
            // larger value, so current 5.0 and value 3.0 stays 5.0. DISTINCT_DAY always stores
            // 1.0.
            store[update.featureName] = when (update.operation) {
                Operation.INCR -> (current ?: 0.0) + (update.value ?: 1.0)
                Operation.ADD -> (current ?: 0.0) + (update.value ?: 0.0)
                Operation.SET -> update.value ?: current ?: 0.0
                Operation.SET_FLAG -> update.value ?: 1.0
                Operation.SET_TS -> update.value?.let { maxOf(current ?: it, it) } ?: (current ?: 0.0)
                Operation.DISTINCT_DAY -> 1.0
                Operation.MAX -> update.value?.let { maxOf(current ?: it, it) } ?: (current ?: 0.0)
            }
            if (def.scope == Scope.CREATOR) {
                if (update.featureName in SessionState.TRACKED_FEATURE_NAMES) session.trackedSeen = true
                // Only INCR and ADD amounts count toward creatorTotal, using the same defaults as
                // the store: 1.0 for INCR and 0.0 for ADD.
                session.creatorTotal += when (update.operation) {
                    Operation.INCR -> update.value ?: 1.0
                    Operation.ADD -> update.value ?: 0.0
                    else -> 0.0
                }
            }
            RoomLogger.debug("session", "instruction applied: feature=${update.featureName} op=${update.operation} scope=${def.scope}")
        }
    }
}
