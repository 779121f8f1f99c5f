/*
 * Returns the click delay read as an int setting with default 200; if the read throws anything,
 * 200 is returned instead, so invoke always yields a value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchCoinClickDelayProvider extends LambdaBase implements Function0<Integer> {
    public SearchCoinClickDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int delay;
        try {
            delay = SettingsManager2.getInstance().getIntValue(31744, 200, "search_coin_middle_view_click_delay_experiment", true);
        } catch (Throwable throwable) {
            delay = 200;
        }
        return delay;
    }
}
