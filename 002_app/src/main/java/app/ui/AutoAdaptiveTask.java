/*
 * Abstract base for tasks that take a pair of a string and a string list and produce a string
 * list. Every instance reports the BIZ_ABILITY_TASK ordinal as its type and "IO" as its context,
 * and leaves transform null.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class AutoAdaptiveTask implements AutoAdaptiveTaskSpec<Pair<? extends String, ? extends List<? extends String>>, List<? extends String>> {
    public final int type;
    public final Function1<Pair<String, ? extends List<String>>, List<String>> transform;
    public final String context;

    public AutoAdaptiveTask() {
        // Stores the enum ordinal, so reordering the AutoAdaptiveTaskType constants changes this
        // number.
        this.type = AutoAdaptiveTaskType.BIZ_ABILITY_TASK.ordinal();
        this.context = "IO";
        this.transform = null;
    }

    @Override
    public final String getContext() {
        return this.context;
    }

    @Override
    public final int getType() {
        return this.type;
    }
}
