/*
 * Builder that holds one ListConfig. recommend runs a caller block on that same config and returns
 * the builder for chaining. build returns the builder itself, because buildSelf does no extra
 * work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListConfigBuilder implements Builder<ListConfigBuilder>{

    public final ListConfig listConfig = new ListConfig();

    @Override
    public Builder build() {
        buildSelf();
        return this;
    }

    public final ListConfig getListConfig() {
        return listConfig;
    }

    public final ListConfigBuilder recommend(Function1<? super ListConfig, Unit> block) {
        block.invoke(listConfig);
        return this;
    }

    public ListConfigBuilder buildSelf() {
        return this;
    }
}
