/*
 * Orders NUStrategy entries by strategyId in descending order, because the operands are swapped
 * for ComparatorUtils.compare.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.IPluginService;

import java.util.Comparator;

public final class StrategyIdDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparatorUtils.compare(((IPluginService.NUStrategy) o2).strategyId, ((IPluginService.NUStrategy) o1).strategyId);
    }
}
