/*
 * No-argument function that produces the default cache-clean white list as a set on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultCacheWhiteListProvider extends Lambda implements Function0 {
    public DefaultCacheWhiteListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads the settings each time invoke runs, so later settings changes show up on the next
        // call.
        return ListUtils.toSet(ImConfigCenter.INSTANCE.settings.getCacheCleanDefaultWhiteList());
    }
}
