/*
 * Function0 that returns the screen width from ScreenSizeUtils for the application context;
 * FeedContentLayoutBuilder uses it when featureFlag is negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenWidthSupplier extends LambdaBase implements Function0 {
    public ScreenWidthSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextProvider.INSTANCE.getClass();
        return ScreenSizeUtils.getScreenWidth(AppContextProvider.getApplicationContext());
    }
}
