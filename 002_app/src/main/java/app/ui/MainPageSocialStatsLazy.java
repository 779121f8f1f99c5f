/*
 * For a MainPageSocialAssem, finds its HostActivity and returns the HomeStateHolder attached to
 * that activity.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSocialAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageSocialStatsLazy extends LambdaBase implements Function0 {
    public final MainPageSocialAssem assem;

    public MainPageSocialStatsLazy(MainPageSocialAssem mainPageSocialAssem) {
        super(0);
        this.assem = mainPageSocialAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity j = FragmentUtils3.find(this.assem);
        // Returns null, not a holder, when FragmentUtils3 finds no activity for the assem.
        if (j == null) {
            return null;
        }
        return HomeStateHolder.get(j);
    }
}
