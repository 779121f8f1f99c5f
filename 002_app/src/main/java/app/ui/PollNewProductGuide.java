/*
 * Opens a per-user key-value repo for the poll guide and can reset its show count. A static flag
 * records whether the guide was shown.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * Per-user storage for the poll new product guide.
 */
public final class PollNewProductGuide {
    public static boolean guideShown;
    public static final PollNewProductGuide INSTANCE = new PollNewProductGuide();

    public static Keva getGuideRepo() {
        // The repo name is the fixed prefix plus the current user id, so each user gets separate
        // storage.
        return Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.create().append("bb_poll_new_product_guide_").append(((UserService2) ServiceLocator3.get()).getCurUserId())));
    }

    public static void resetShowCount() {
        // Writes 100, replacing any earlier count.
        getGuideRepo().storeInt("show_count", 100);
    }
}
