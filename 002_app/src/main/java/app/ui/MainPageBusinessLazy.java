/*
 * Returns the bottom bar controller of the HostActivity that FragmentUtils3 finds for a
 * MainPageBusinessAssem.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageBusinessLazy extends LambdaBase implements Function0 {
    public final MainPageBusinessAssem assem;

    public MainPageBusinessLazy(MainPageBusinessAssem mainPageBusinessAssem) {
        super(0);
        this.assem = mainPageBusinessAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity j = FragmentUtils3.find(this.assem);
        // When no HostActivity is found, the result is null instead of a controller, so callers
        // must allow for null.
        if (j == null) {
            return null;
        }
        return BottomBarController.get(j);
    }
}
