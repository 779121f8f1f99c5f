/*
 * Reads the search_saf_mem_check_exp integer setting for SafLazyHolder; it has no catch, so a
 * failing lookup propagates.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafMemCheckExpProvider extends LambdaBase implements Function0 {
    public SafMemCheckExpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "search_saf_mem_check_exp", true);
    }
}
