/*
 * Lazily builds a log line for a slash tab normalization pass, so the string is only assembled
 * when invoke is called.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SlashTabNormalizerLog extends LambdaBase implements Function0 {
    public final Set<String> tabGroups;
    public final Set<String> pruned;
    public final LinkedHashMap<String, List<String>> rootLayoutKeys;

    public SlashTabNormalizerLog(Set<String> set, Set<String> set2, LinkedHashMap<String, List<String>> linkedHashMap) {
        this.tabGroups = set;
        this.pruned = set2;
        this.rootLayoutKeys = linkedHashMap;
        // Arity 0 because invoke takes no argument.
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("SlashTabProtocolNormalizer DP1: rewrote tabGroups=");
        sb.append(this.tabGroups);
        sb.append(", pruned=");
        sb.append(this.pruned);
        sb.append(", rootLayoutKeys=");
        // Only the map's keys are printed, in insertion order since it is a LinkedHashMap, not the
        // lists behind them.
        sb.append(this.rootLayoutKeys.keySet());
        return StringBuilderUtils.build(sb);
    }
}
