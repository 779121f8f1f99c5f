/*
 * Opens the Keva repo for long-pressed items of the current account. The repo name is a fixed
 * prefix plus the current user id, so user 42 gives "long_press_aweme_repo_42".
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class LongPressRepoProvider {
    public static final LongPressRepoProvider INSTANCE = new LongPressRepoProvider();

    public static Keva getLongPressAwemeRepo() {
        StringBuilder append = StringBuilderUtils.obtain().append("long_press_aweme_repo_");
        String curUserId = ((AccountService) ServiceLocator3.getService()).getCurUserId();
        if (curUserId == null) {
            // A null id adds no suffix, so every such caller shares the repo named by the prefix
            // alone.
            curUserId = "";
        }
        return KevaImpl.getRepo(StringBuilderUtils.buildString(append.append(curUserId)), 1);
    }
}
