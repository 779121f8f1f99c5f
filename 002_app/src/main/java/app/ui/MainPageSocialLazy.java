/*
 * Does the same lookup for a MainPageSocialAssem: it finds the assem's HostActivity and returns
 * that activity's BottomBarController.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSocialAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageSocialLazy extends LambdaBase implements Function0 {
    public final MainPageSocialAssem assem;

    public MainPageSocialLazy(MainPageSocialAssem mainPageSocialAssem) {
        super(0);
        this.assem = mainPageSocialAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity j = FragmentUtils3.find(this.assem);
        // A missing HostActivity returns null at once, so BottomBarController.get is only ever
        // called with a found activity.
        if (j == null) {
            return null;
        }
        return BottomBarController.get(j);
    }
}
