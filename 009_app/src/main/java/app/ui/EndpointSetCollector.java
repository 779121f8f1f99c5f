/*
 * Tracks audio route sets across emissions through a shared ObjectRef holding the previous set.
 * Each emission is diffed against it, the reference is replaced, and the owner gets the full
 * current set and then the added and removed routes.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;

/**
 * 音频终端集合收集器
 * <p>
 * 比较前后两次的终端集合，同步当前集合并处理新增和移除的终端
 * </p>
 */
public final class EndpointSetCollector<T> implements FlowCollector {
    public EndpointSetCollector(ObjectRef<Set<AudioRoute>> previousSet, AiMojiSyncTask owner) {
        this.previousSet = previousSet;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        // 更新当前集合
        Set<AudioRoute> currentSet = ListUtils.toSet((Iterable) value);

        // 计算差异
        Set<AudioRoute> added = SetUtils.difference(currentSet, previousSet.element);
        // Example: previous {A, B} and current {B, C} give added {C} and removed {A}.
        Set<AudioRoute> removed = SetUtils.difference(previousSet.element, currentSet);

        // The reference is replaced before the owner is called, so the next emission is diffed
        // against this set.
        previousSet.element = currentSet;

        // 处理新增和移除的设备
        owner.syncEndpoints("Callkit", currentSet);
        // The full set is synced under "Callkit" before the diff is applied.
        owner.applyDiff(added, removed);

        return Unit.INSTANCE;
    }

    public final ObjectRef<Set<AudioRoute>> previousSet;
    public final AiMojiSyncTask owner;
}
