/*
 * Function0 that returns the screen height from ScreenSizeUtils for the application context;
 * FeedContentLayoutBuilder uses it when featureFlag is negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenHeightSupplier extends LambdaBase implements Function0 {
    public ScreenHeightSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextProvider.INSTANCE.getClass();
        return ScreenSizeUtils.getScreenHeight(AppContextProvider.getApplicationContext());
    }
}
