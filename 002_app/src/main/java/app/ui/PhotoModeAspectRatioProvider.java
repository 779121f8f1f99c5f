/*
 * Returns four thirds of the current screen width as a float; for example, a width of 1080 px
 * gives 1440.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 返回屏幕宽度乘以 4/3 的值。
 */
public final class PhotoModeAspectRatioProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ScreenUtils2.getScreenWidth(AppContextProvider.getContext()) * 1.3333334f;
    }

    public PhotoModeAspectRatioProvider() {
        super(0);
    }
}
