/*
 * Returns the screen height. It is measured through the assem's activity when one is found, and
 * otherwise through the application context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.jvm.functions.Function0;

public final class ScreenHeightProvider extends Lambda implements Function0<Integer> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem = this.assem;
        HostActivity activity = FragmentUtils3.getActivity(stickerSetContentEditButtonAssem);
        // When getActivity gives null, the application context path is used, so a value is
        // returned even without an activity.
        return Integer.valueOf(activity != null ? StringResolver3.getScreenHeight(activity) : ScreenUtils3.getScreenHeight(AccountService2.getApplication().getApplicationContext()));
    }

    public ScreenHeightProvider(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(0);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
