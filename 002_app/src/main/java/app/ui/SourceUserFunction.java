/*
 * Returns the loader's cachedItems field, reading it afresh on each call rather than keeping a
 * copy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SourceUserFunction extends Lambda implements Function0 {
    public final RecentShareLoader recentShareLoader;

    public SourceUserFunction(RecentShareLoader recentShareLoader) {
        super(0);
        this.recentShareLoader = recentShareLoader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.recentShareLoader.cachedItems;
    }
}
